/*
 * Exposes, through one public static field, a function value that joins the AiLambdas secureSocket
 * lambda to its matching function type from the function_types package.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigSecureSocketDefault {
    /**
     * The field is named functionValue, unlike the function fields in some sibling holders, and it
     * is set once during class initialization.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket$lambda6$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket.v,
            null,
            true);

    /**
     * Private, so the class cannot be instantiated.
     */
    private StreamableHttpClientTransportConfigSecureSocketDefault() {
    }
}
