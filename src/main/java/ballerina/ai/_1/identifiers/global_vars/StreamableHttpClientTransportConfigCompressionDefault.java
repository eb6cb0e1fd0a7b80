/*
 * Exposes, through one public static field, a function value that joins the AiLambdas compression
 * lambda to its function type constant v.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigCompressionDefault {
    /**
     * The field is named function, unlike the functionValue fields in some sibling holders, and it
     * is built once at class initialization.
     */
    public static FPValue function = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression$lambda16$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression.v,
            null,
            true);

    /**
     * Private, so no instance can be made.
     */
    private StreamableHttpClientTransportConfigCompressionDefault() {
    }
}
