package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ObjectInputSchema_$r$ObjectInputSchema$r$type as a function value, created once at class load.
 */
public class $ObjectInputSchema_$r$ObjectInputSchema$r$type {
    public static FPValue function = new FPValue(AiLambdas::$ObjectInputSchema_$r$ObjectInputSchema$r$type$lambda64$,
            ballerina.ai._1.constants.function_types.$ObjectInputSchema_$r$ObjectInputSchema$r$type.v,
            null,
            true);
    /**
     * Same object as function; keep this line below it, since a line above function would copy its
     * default null.
     */
    public static FPValue v = function;

    private $ObjectInputSchema_$r$ObjectInputSchema$r$type() {
    }
}
