/*
 * Builds a parameterless function type in the ai module when the class loads, returning the union
 * from ClientSecureSocketOrNull.get(). That union is resolved as part of loading; the result is
 * held in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ClientSecureSocketOrNull.get(), 32, "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket");
    }
}
