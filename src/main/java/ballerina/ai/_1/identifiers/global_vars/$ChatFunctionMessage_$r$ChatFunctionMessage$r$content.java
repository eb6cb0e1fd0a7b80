package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ChatFunctionMessage_$r$ChatFunctionMessage$r$content as a function value, created once at class load.
 */
public class $ChatFunctionMessage_$r$ChatFunctionMessage$r$content {
    /**
     * Here the field is named value, while sibling holders use function, functionValue or v, so
     * callers must use this exact name.
     */
    public static FPValue value = new FPValue(AiLambdas::$ChatFunctionMessage_$r$ChatFunctionMessage$r$content$lambda88$,
            ballerina.ai._1.constants.function_types.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content.v,
            null,
            true);

    private $ChatFunctionMessage_$r$ChatFunctionMessage$r$content() {
    }
}
