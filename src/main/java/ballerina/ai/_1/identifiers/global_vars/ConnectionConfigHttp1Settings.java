package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ConnectionConfig_$r$ConnectionConfig$r$http1Settings as a function value, created once at class load.
 */
public class ConnectionConfigHttp1Settings {
    /**
     * Pairs the lambda with the function type read from the matching .v constant when this class
     * initializes.
     */
    public static FPValue value = new FPValue(AiLambdas::$ConnectionConfig_$r$ConnectionConfig$r$http1Settings$lambda33$,
            ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$http1Settings.v,
            null,
            true);

    private ConnectionConfigHttp1Settings() {
    }
}
