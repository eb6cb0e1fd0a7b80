/*
 * Describes a parameterless function registered under the ai module whose result is the
 * CacheConfig type from the http module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.CacheConfig;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache{
    /**
     * The return type belongs to the http module while the function type is attached to the ai
     * module, so both must be loadable when this field is initialised.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, CacheConfig.get(), 32L, "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache");
}
