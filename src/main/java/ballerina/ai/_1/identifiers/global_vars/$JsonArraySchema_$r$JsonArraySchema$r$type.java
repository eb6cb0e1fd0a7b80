package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $JsonArraySchema_$r$JsonArraySchema$r$type as a function value, created once at class load.
 */
public class $JsonArraySchema_$r$JsonArraySchema$r$type {
    public static FPValue functionValue = new FPValue(args -> $generated0.$JsonArraySchema_$r$JsonArraySchema$r$type((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$JsonArraySchema_$r$JsonArraySchema$r$type.v,
            null,
            true);

    private $JsonArraySchema_$r$JsonArraySchema$r$type() {
    }
}
