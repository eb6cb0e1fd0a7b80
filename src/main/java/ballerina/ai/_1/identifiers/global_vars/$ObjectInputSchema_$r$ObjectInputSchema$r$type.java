package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ObjectInputSchema_$r$ObjectInputSchema$r$type as a function value, created once at class load.
 */
public class $ObjectInputSchema_$r$ObjectInputSchema$r$type {
    public static FPValue function = new FPValue(args -> $generated0.$ObjectInputSchema_$r$ObjectInputSchema$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$ObjectInputSchema_$r$ObjectInputSchema$r$type.v,
            null,
            true);
    public static FPValue v = function;

    private $ObjectInputSchema_$r$ObjectInputSchema$r$type() {
    }
}
