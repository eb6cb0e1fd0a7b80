package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ConnectionConfig_$r$ConnectionConfig$r$compression as a function value, created once at class load.
 */
public class ConnectionConfigCompression {
    /**
     * Callers read the field named value. Sibling holders in this package use function or
     * functionValue instead.
     */
    public static FPValue value = new FPValue(AiLambdas::$ConnectionConfig_$r$ConnectionConfig$r$compression$lambda28$,
            ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$compression.v,
            null,
            true);

    private ConnectionConfigCompression() {
    }
}
