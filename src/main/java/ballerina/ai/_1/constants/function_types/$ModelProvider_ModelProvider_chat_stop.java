/*
 * Defines a parameterless ai-module function type whose result is the union returned by
 * StringOrNullType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ModelProvider_ModelProvider_chat_stop{
    /**
     * The empty parameter array and null rest type together mean the function accepts no arguments
     * at all.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, StringOrNullType.get(), 32L, "$ModelProvider_ModelProvider_chat_stop");
}
