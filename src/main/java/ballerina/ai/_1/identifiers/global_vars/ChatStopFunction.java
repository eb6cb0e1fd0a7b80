package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.ChatStopFunctionType;
import ballerina.ai.lambdas.ModelProviderLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the chat stop lambda as a runtime function value, created once when the class is first
 * loaded.
 */
public class ChatStopFunction {
    public static FPValue chatStopFunction = new FPValue(ModelProviderLambdas::chatStopLambda,
            ChatStopFunctionType.functionType,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private ChatStopFunction() {
    }
}
