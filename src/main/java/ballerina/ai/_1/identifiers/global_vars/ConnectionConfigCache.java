package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ConnectionConfig_$r$ConnectionConfig$r$cache as a function value, created once at class load.
 */
public class ConnectionConfigCache {
    /**
     * Built once at class initialization from the lambda and its .v function type. Not final, so
     * it can be reassigned.
     */
    public static FPValue value = new FPValue(AiLambdas::$ConnectionConfig_$r$ConnectionConfig$r$cache$lambda29$,
            ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$cache.v,
            null,
            true);

    private ConnectionConfigCache() {
    }
}
