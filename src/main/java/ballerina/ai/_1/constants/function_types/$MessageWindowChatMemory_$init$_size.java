/*
 * Holds a shared ai-module function type for a function with no arguments and no rest parameter
 * that returns an int.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MessageWindowChatMemory_$init$_size{
    /**
     * The single instance is created at class load and reused by every reader of this field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, PredefinedTypes.TYPE_INT, 32L, "$MessageWindowChatMemory_$init$_size");
}
