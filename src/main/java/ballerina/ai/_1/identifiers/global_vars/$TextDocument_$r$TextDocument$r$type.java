package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $TextDocument_$r$TextDocument$r$type as a function value, created once at class load.
 */
public class $TextDocument_$r$TextDocument$r$type {
    /**
     * Callers reach this as functionValue. The other holders use v, value, function or
     * defaultValue, so the names are not interchangeable.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$TextDocument_$r$TextDocument$r$type$lambda75$,
            ballerina.ai._1.constants.function_types.$TextDocument_$r$TextDocument$r$type.v,
            null,
            true);

    private $TextDocument_$r$TextDocument$r$type() {
    }
}
