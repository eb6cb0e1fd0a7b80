/*
 * Defines a function type in the ai module that takes no arguments and yields the type returned by
 * NullableMetadataFilters.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NullableMetadataFilters;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Retriever_Retriever_retrieve_filters{
    /**
     * Built once at class initialisation, so the union it refers to is resolved at that moment and
     * not on each read.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, NullableMetadataFilters.get(), 32L, "$Retriever_Retriever_retrieve_filters");
}
