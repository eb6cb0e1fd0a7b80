/*
 * Defines a parameterless function type returning OverflowHandlerConfiguration, with a name that
 * separates it from the $init$ variant of the same shape.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerConfiguration;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ShortTermMemory_ShortTermMemory_init_overflowConfiguration{
    /**
     * Only the name string passed last distinguishes this value from
     * $ShortTermMemory_$init$_overflowConfiguration.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, OverflowHandlerConfiguration.get(), 32L, "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration");
}
