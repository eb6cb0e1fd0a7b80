/*
 * Builds a zero-argument function type whose return type is the http ClientHttp1Settings type
 * reference, stored in the static field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings {
    /**
     * The flag value 32L and the empty parameter list are the same as in the sibling function
     * types here, and only the return type and the name differ.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            ClientHttp1Settings.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings");
}
