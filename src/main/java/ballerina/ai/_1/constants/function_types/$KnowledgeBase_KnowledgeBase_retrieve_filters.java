/*
 * Defines an ai-module function type for a call with no arguments whose return type comes from
 * NullableMetadataFilters.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.NullableMetadataFilters;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $KnowledgeBase_KnowledgeBase_retrieve_filters {
    /**
     * NullableMetadataFilters.get() is called once, during static initialisation, and the returned
     * type is stored in v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, NullableMetadataFilters.get(), 32L, "$KnowledgeBase_KnowledgeBase_retrieve_filters");
}
