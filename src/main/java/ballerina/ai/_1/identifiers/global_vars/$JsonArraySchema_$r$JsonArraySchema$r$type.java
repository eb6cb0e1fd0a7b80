package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $JsonArraySchema_$r$JsonArraySchema$r$type as a function value, created once at class load.
 */
public class $JsonArraySchema_$r$JsonArraySchema$r$type {
    /**
     * Initialising this field loads the function_types class of the same simple name; an error
     * there surfaces as a failure to initialise this class.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$JsonArraySchema_$r$JsonArraySchema$r$type$lambda55$,
            ballerina.ai._1.constants.function_types.$JsonArraySchema_$r$JsonArraySchema$r$type.v,
            null,
            true);

    private $JsonArraySchema_$r$JsonArraySchema$r$type() {
    }
}
