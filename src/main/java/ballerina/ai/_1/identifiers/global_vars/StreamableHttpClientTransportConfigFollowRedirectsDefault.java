/*
 * Exposes, through one public static field, a function value that joins the AiLambdas
 * followRedirects lambda to its function type constant v.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigFollowRedirectsDefault {
    /**
     * The field is named function, not functionValue, and it is created once when the JVM
     * initializes this class.
     */
    public static FPValue function = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects$lambda19$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects.v,
            null,
            true);

    /**
     * Private, so the class cannot be instantiated.
     */
    private StreamableHttpClientTransportConfigFollowRedirectsDefault() {
    }
}
