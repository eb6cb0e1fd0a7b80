/*
 * Defines an ai-module function type that takes no arguments and returns the type given by
 * SimilarityMetricType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.SimilarityMetricType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $InMemoryVectorStore_$init$_similarityMetric {
    /**
     * Built once at class initialisation with an empty parameter list and a null rest type.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, SimilarityMetricType.get(), 32L, "$InMemoryVectorStore_$init$_similarityMetric");
}
