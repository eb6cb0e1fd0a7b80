/*
 * Holds a single no-argument function type, owned by the ai module, whose return type is the http
 * Compression type reference.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.Compression;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression {
    /**
     * Compression.get() runs during static initialization, so it is evaluated once and the result
     * is shared by every reader of this field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            Compression.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression");
}
