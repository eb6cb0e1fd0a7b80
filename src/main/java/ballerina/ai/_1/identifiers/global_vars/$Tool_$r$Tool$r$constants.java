package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $Tool_$r$Tool$r$constants as a function value, created once at class load.
 */
public class $Tool_$r$Tool$r$constants {
    public static FPValue functionValue = new FPValue(args -> $generated0.$Tool_$r$Tool$r$constants((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$Tool_$r$Tool$r$constants.v,
            null,
            true);

    private $Tool_$r$Tool$r$constants() {
    }
}
