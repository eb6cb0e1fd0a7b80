package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $LlmToolResponse_$r$LlmToolResponse$r$arguments as a function value, created once at class load.
 */
public class $LlmToolResponse_$r$LlmToolResponse$r$arguments {
    public static FPValue functionValue = new FPValue(args -> $generated0.$LlmToolResponse_$r$LlmToolResponse$r$arguments((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$LlmToolResponse_$r$LlmToolResponse$r$arguments.v,
            null,
            true);

    private $LlmToolResponse_$r$LlmToolResponse$r$arguments() {
    }
}
