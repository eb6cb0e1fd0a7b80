/*
 * Defines a zero-argument ai-module function type returning an int, with a name that keeps it
 * distinct from the $init$ size type of identical shape.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MessageWindowChatMemory_MessageWindowChatMemory_init_size{
    /**
     * Only the name string distinguishes this value from $MessageWindowChatMemory_$init$_size.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_INT, 32L, "$MessageWindowChatMemory_MessageWindowChatMemory_init_size");
}
