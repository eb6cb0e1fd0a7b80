/*
 * Publishes the default for the circuitBreaker field of ChatClientConfiguration as a function
 * value, with the AiLambdas method as its body and the CircuitBreakerConfigOrNull type as its
 * declared result.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CircuitBreakerConfigOrNull;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigCircuitBreakerDefault {
    /**
     * Assigned during class initialization, so the first access to this class builds it.
     */
    public static FPValue chatClientConfigCircuitBreakerFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$circuitBreaker$lambda39$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, CircuitBreakerConfigOrNull.get(), 32L, "$r$ChatClientConfiguration$r$circuitBreaker"),
            null,
            true);
    private ChatClientConfigCircuitBreakerDefault() {
    }
}
