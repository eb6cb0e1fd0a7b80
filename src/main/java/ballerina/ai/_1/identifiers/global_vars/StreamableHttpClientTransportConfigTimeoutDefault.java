/*
 * Exposes, through one public static field, a function value that joins the AiLambdas timeout
 * lambda to its matching function type constant.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigTimeoutDefault {
    /**
     * The field is named functionValue and is assigned a single time, when this class is first
     * initialized.
     */
    public static FPValue functionValue = new FPValue(AiLambdas::$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout$lambda21$,
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout.v,
            null,
            true);

    /**
     * Private, so no instances can be created.
     */
    private StreamableHttpClientTransportConfigTimeoutDefault() {
    }
}
