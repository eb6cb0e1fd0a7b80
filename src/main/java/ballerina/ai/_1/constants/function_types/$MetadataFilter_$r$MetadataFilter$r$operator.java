/*
 * Describes a parameterless function in the ai module whose result type is the union returned by
 * MetadataFilterOperatorType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MetadataFilter_$r$MetadataFilter$r$operator{
    /**
     * The union is looked up once, when this class is initialised, and the resulting function type
     * is shared from then on.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, MetadataFilterOperatorType.get(), 32L, "$MetadataFilter_$r$MetadataFilter$r$operator");
}
