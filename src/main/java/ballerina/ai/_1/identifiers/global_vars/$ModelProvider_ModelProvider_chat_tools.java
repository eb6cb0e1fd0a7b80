package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.$45model_provider;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default of this parameter as a function value, created once at class load.
 */
public class $ModelProvider_ModelProvider_chat_tools {
    /**
     * A separate FPValue from the chat_stop default, although both lambdas live in
     * $45model_provider, so identity checks between them never match.
     */
    public static FPValue v = new FPValue($45model_provider::$ModelProvider_ModelProvider_chat_tools$lambda2$,
            ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_chat_tools.v,
            null,
            true);

    private $ModelProvider_ModelProvider_chat_tools() {
    }
}
