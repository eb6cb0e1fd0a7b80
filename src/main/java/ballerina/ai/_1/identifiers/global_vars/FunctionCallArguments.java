package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $FunctionCall_$r$FunctionCall$r$arguments as a function value, created once at class load.
 */
public class FunctionCallArguments {
    /**
     * A single instance built at class load, pairing the lambda with the matching .v function
     * type.
     */
    public static FPValue value = new FPValue(AiLambdas::$FunctionCall_$r$FunctionCall$r$arguments$lambda91$,
            ballerina.ai._1.constants.function_types.$FunctionCall_$r$FunctionCall$r$arguments.v,
            null,
            true);

    private FunctionCallArguments() {
    }
}
