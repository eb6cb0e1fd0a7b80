package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $RetryConfig_$r$RetryConfig$r$count as a function value, created once at class load.
 */
public class $RetryConfig_$r$RetryConfig$r$count {
    /**
     * lambda25 in AiLambdas supplies the value; this holder wraps it once, so all callers share
     * one FPValue.
     */
    public static FPValue function = new FPValue(AiLambdas::$RetryConfig_$r$RetryConfig$r$count$lambda25$,
            ballerina.ai._1.constants.function_types.$RetryConfig_$r$RetryConfig$r$count.v,
            null,
            true);

    private $RetryConfig_$r$RetryConfig$r$count() {
    }
}
