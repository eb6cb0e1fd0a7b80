/*
 * Exposes, through one public static field, a function value that joins the AiLambdas
 * responseLimits lambda to the function type held in its function_types class.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigResponseLimitsDefault {
    /**
     * The field is named functionValue and is built a single time, when the JVM initializes this
     * class on its first use.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits$lambda11$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits.v,
            null,
            true);

    /**
     * Private, so the holder cannot be instantiated.
     */
    private StreamableHttpClientTransportConfigResponseLimitsDefault() {
    }
}
