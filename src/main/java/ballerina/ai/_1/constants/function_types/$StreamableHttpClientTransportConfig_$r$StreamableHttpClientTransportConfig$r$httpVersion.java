/*
 * Holds a no-argument function type in the ai module whose result is the HttpVersion union type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpVersion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion {
    /**
     * The HttpVersion imported here comes from the ai module's union types, not from the http
     * package that neighbouring files use.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            HttpVersion.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion");
}
