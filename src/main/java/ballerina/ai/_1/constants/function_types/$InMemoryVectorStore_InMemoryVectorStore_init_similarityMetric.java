/*
 * Defines an ai-module function type with an empty parameter list and the SimilarityMetricType
 * union as its return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.SimilarityMetricType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric {
    /**
     * Matches $InMemoryVectorStore_$init$_similarityMetric in every argument except the name
     * string.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, SimilarityMetricType.get(), 32L, "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric");
}
