/*
 * Defines an ai-module function type that takes no arguments and yields the type supplied by
 * MetadataFilterConditionType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MetadataFilters_$r$MetadataFilters$r$condition{
    /**
     * Built during class initialisation, so MetadataFilterConditionType must already be able to
     * produce its union at that time.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, MetadataFilterConditionType.get(), 32L, "$MetadataFilters_$r$MetadataFilters$r$condition");
}
