/*
 * Holds one function-type descriptor for a parameterless function in the AI module, without a rest
 * parameter, whose return type is the NullableMetadataFilters union as obtained from its get()
 * accessor.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NullableMetadataFilters;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, NullableMetadataFilters.get(), 32, "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters");
}
