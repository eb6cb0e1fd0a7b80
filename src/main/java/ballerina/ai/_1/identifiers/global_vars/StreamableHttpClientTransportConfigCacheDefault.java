/*
 * Exposes, through one public static field, a function value that joins the AiLambdas cache lambda
 * to its function type constant v.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigCacheDefault {
    /**
     * The field is named function here, while several sibling holders use functionValue, so
     * callers must use the exact name.
     */
    public static FPValue function = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache$lambda17$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache.v,
            null,
            true);

    /**
     * Private, so the class cannot be instantiated.
     */
    private StreamableHttpClientTransportConfigCacheDefault() {
    }
}
