/*
 * Holds one static descriptor for a zero-parameter AI-module function returning
 * NullableMetadataFilters, built with the same arguments as the knowledge-base filters descriptor
 * apart from its name.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NullableMetadataFilters;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorRetriever_VectorRetriever_retrieve_filters {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, NullableMetadataFilters.get(), 32, "$VectorRetriever_VectorRetriever_retrieve_filters");
}
