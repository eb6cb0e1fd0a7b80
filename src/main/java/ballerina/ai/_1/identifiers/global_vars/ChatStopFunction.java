/*
 * Wraps the chat-stop lambda from $45model_provider in a function value typed by
 * $ModelProvider_ModelProvider_chat_stop.v, built once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_chat_stop;
import ballerina.ai.lambdas.$45model_provider;

import io.ballerina.runtime.internal.values.FPValue;

public class ChatStopFunction {
    public static FPValue chatStopFunction = new FPValue($45model_provider::$ModelProvider_ModelProvider_chat_stop$lambda1$,
            $ModelProvider_ModelProvider_chat_stop.v,
            null,
            true);
    /**
     * A private constructor means the class is only a holder for its static field.
     */
    private ChatStopFunction() {
    }
}
