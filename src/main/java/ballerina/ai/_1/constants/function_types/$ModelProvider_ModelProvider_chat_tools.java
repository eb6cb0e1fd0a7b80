/*
 * Describes a zero-argument function in the ai module whose result is the array type held by
 * ChatCompletionFunctionsArray.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ModelProvider_ModelProvider_chat_tools{
    /**
     * arrayType is read as a static field rather than fetched through a get() call, so that class
     * must have set it before this one initialises.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, ChatCompletionFunctionsArray.arrayType, 32L, "$ModelProvider_ModelProvider_chat_tools");
}
