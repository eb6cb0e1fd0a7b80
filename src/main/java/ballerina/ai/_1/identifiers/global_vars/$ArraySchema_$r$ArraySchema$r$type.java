package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ArraySchema_$r$ArraySchema$r$type as a function value, created once at class load.
 */
public class $ArraySchema_$r$ArraySchema$r$type {
    /**
     * Built when this class first initialises, which also loads the function_types class of the
     * same name; every caller shares this one FPValue.
     */
    public static FPValue function = new FPValue(AiLambdas::$ArraySchema_$r$ArraySchema$r$type$lambda66$,
            ballerina.ai._1.constants.function_types.$ArraySchema_$r$ArraySchema$r$type.v,
            null,
            true);

    private $ArraySchema_$r$ArraySchema$r$type() {
    }
}
