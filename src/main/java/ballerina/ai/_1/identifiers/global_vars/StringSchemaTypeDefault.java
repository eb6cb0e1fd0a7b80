package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StringSchema_$r$StringSchema$r$type as a function value, created once at class load.
 */
public class StringSchemaTypeDefault {
    /**
     * Created once at class initialization. It is reassignable, so all later readers see whatever
     * was stored last.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$StringSchema_$r$StringSchema$r$type$lambda67$,
            ballerina.ai._1.constants.function_types.$StringSchema_$r$StringSchema$r$type.v,
            null,
            true);

    private StringSchemaTypeDefault() {
    }
}
