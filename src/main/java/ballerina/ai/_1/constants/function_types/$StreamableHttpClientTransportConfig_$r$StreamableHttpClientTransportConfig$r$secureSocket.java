/*
 * Creates a zero-argument function type whose result is the ClientSecureSocketOrNull union, owned
 * by the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket {
    /**
     * The arguments are, in order, the module, an empty parameter list, no rest type, the return
     * union, the flags 32L, and then the type's name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            ClientSecureSocketOrNull.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket");
}
