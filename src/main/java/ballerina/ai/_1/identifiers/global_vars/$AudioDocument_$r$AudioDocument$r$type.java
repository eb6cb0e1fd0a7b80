package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $AudioDocument_$r$AudioDocument$r$type as a function value, created once at class load.
 */
public class $AudioDocument_$r$AudioDocument$r$type {
    /**
     * One FPValue serves all callers; it is created at class load from lambda72 and its matching
     * function_types entry.
     */
    public static FPValue function = new FPValue(AiLambdas::$AudioDocument_$r$AudioDocument$r$type$lambda72$,
            ballerina.ai._1.constants.function_types.$AudioDocument_$r$AudioDocument$r$type.v,
            null,
            true);

    private $AudioDocument_$r$AudioDocument$r$type() {
    }
}
