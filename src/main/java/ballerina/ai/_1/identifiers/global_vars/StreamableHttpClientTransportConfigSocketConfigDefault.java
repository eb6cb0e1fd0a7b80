package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig as a function value, created once at class load.
 */
public class StreamableHttpClientTransportConfigSocketConfigDefault {
    public static FPValue functionValue = new FPValue(args -> $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig((Strand) args[0]),
            ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig.v,
            null,
            true);

    private StreamableHttpClientTransportConfigSocketConfigDefault() {
    }
}
