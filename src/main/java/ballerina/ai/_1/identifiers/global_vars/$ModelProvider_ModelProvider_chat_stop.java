package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.$45model_provider;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default of this parameter as a function value, created once at class load.
 */
public class $ModelProvider_ModelProvider_chat_stop {
    /**
     * The field is named v; lambda1 comes from $45model_provider, the same class that supplies the
     * chat_tools default.
     */
    public static FPValue v = new FPValue($45model_provider::$ModelProvider_ModelProvider_chat_stop$lambda1$,
            ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_chat_stop.v,
            null,
            true);

    private $ModelProvider_ModelProvider_chat_stop() {
    }
}
