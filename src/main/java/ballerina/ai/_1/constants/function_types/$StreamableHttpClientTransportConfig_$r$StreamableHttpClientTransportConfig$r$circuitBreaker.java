/*
 * Builds, once at class initialization, a runtime function type in the ai module that takes no
 * arguments and returns the CircuitBreakerConfigOrNull union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CircuitBreakerConfigOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker {
    /**
     * The empty Parameter array and the null rest type together give zero arguments, and the union
     * comes from CircuitBreakerConfigOrNull.get() when this class is first used.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            CircuitBreakerConfigOrNull.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker");
}
