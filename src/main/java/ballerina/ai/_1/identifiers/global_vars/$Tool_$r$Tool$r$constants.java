package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $Tool_$r$Tool$r$constants as a function value, created once at class load.
 */
public class $Tool_$r$Tool$r$constants {
    /**
     * Not final: assigning a new FPValue here changes the default for every caller that reads the
     * field afterwards.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$Tool_$r$Tool$r$constants$lambda86$,
            ballerina.ai._1.constants.function_types.$Tool_$r$Tool$r$constants.v,
            null,
            true);

    private $Tool_$r$Tool$r$constants() {
    }
}
