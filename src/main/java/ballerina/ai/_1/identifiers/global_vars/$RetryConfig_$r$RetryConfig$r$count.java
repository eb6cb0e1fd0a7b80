package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $RetryConfig_$r$RetryConfig$r$count as a function value, created once at class load.
 */
public class $RetryConfig_$r$RetryConfig$r$count {
    public static FPValue function = new FPValue(args -> $generated0.$RetryConfig_$r$RetryConfig$r$count((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$RetryConfig_$r$RetryConfig$r$count.v,
            null,
            true);

    private $RetryConfig_$r$RetryConfig$r$count() {
    }
}
