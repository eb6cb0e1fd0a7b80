package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket as a function value, created once at class load.
 */
public class AgentIdAuthConfigSecureSocket {
    /**
     * Created once when the class loads. It is not final, so a reassignment affects every later
     * reader.
     */
    public static FPValue function = new FPValue(AiLambdas::$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket$lambda84$,
            ballerina.ai._1.constants.function_types.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket.v,
            null,
            true);

    private AgentIdAuthConfigSecureSocket() {
    }
}
