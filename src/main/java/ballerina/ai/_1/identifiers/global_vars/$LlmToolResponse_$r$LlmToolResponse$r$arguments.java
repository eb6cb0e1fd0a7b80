package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $LlmToolResponse_$r$LlmToolResponse$r$arguments as a function value, created once at class load.
 */
public class $LlmToolResponse_$r$LlmToolResponse$r$arguments {
    /**
     * Non-final static field: reassigning it changes the default function for every later reader.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$LlmToolResponse_$r$LlmToolResponse$r$arguments$lambda87$,
            ballerina.ai._1.constants.function_types.$LlmToolResponse_$r$LlmToolResponse$r$arguments.v,
            null,
            true);

    private $LlmToolResponse_$r$LlmToolResponse$r$arguments() {
    }
}
