package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $QueryParamEncoding_$r$QueryParamEncoding$r$style as a function value, created once at class load.
 */
public class QueryParamEncodingStyleDefault {
    /**
     * Built once at class initialization. It is public and non-final, so every later reader sees
     * any reassignment.
     */
    public static FPValue function = new FPValue(AiLambdas::$QueryParamEncoding_$r$QueryParamEncoding$r$style$lambda69$,
            ballerina.ai._1.constants.function_types.$QueryParamEncoding_$r$QueryParamEncoding$r$style.v,
            null,
            true);

    private QueryParamEncodingStyleDefault() {
    }
}
