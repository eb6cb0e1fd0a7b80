package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $AudioDocument_$r$AudioDocument$r$type as a function value, created once at class load.
 */
public class $AudioDocument_$r$AudioDocument$r$type {
    public static FPValue function = new FPValue(args -> $generated0.$AudioDocument_$r$AudioDocument$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$AudioDocument_$r$AudioDocument$r$type.v,
            null,
            true);

    private $AudioDocument_$r$AudioDocument$r$type() {
    }
}
