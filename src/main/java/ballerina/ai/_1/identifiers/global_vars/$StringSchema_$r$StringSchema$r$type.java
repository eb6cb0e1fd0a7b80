package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StringSchema_$r$StringSchema$r$type as a function value, created once at class load.
 */
public class $StringSchema_$r$StringSchema$r$type {
    public static FPValue v = new FPValue(args -> $generated0.$StringSchema_$r$StringSchema$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$StringSchema_$r$StringSchema$r$type.v,
            null,
            true);

    private $StringSchema_$r$StringSchema$r$type() {
    }
}
