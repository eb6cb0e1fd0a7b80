/*
 * Describes a zero-argument ai-module function whose result is the OverflowHandlerConfiguration
 * type from this module's type references.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerConfiguration;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ShortTermMemory_$init$_overflowConfiguration{
    /**
     * This is built while the class loads, so OverflowHandlerConfiguration must be able to return
     * its type at that time.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, OverflowHandlerConfiguration.get(), 32L, "$ShortTermMemory_$init$_overflowConfiguration");
}
