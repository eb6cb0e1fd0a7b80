/*
 * Holds the default-value function for the trimCount field of TrimOverflowHandlerConfiguration by
 * pairing an AiLambdas method with the function type from the matching function_types constant.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount as a function value, created once at class load.
 */
public class $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount {
    /**
     * Built once when the class initializes, so every reader of this field gets the same instance.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount$lambda57$,
            ballerina.ai._1.constants.function_types.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount.v,
            null,
            true);

    private $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount() {
    }
}
