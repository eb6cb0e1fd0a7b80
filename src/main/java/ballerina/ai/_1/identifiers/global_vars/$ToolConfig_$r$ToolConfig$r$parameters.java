package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ToolConfig_$r$ToolConfig$r$parameters as a function value, created once at class load.
 */
public class $ToolConfig_$r$ToolConfig$r$parameters {
    /**
     * One FPValue, made at class load, is shared by every use of this default. Nothing here
     * replaces it.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$ToolConfig_$r$ToolConfig$r$parameters$lambda79$,
            ballerina.ai._1.constants.function_types.$ToolConfig_$r$ToolConfig$r$parameters.v,
            null,
            true);

    private $ToolConfig_$r$ToolConfig$r$parameters() {
    }
}
