/*
 * Creates a zero-parameter function type whose return type is the PoolConfigOrNullUnion type,
 * built once for the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PoolConfigOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig {
    /**
     * The null rest type plus the empty Parameter array mean that callers of a function of this
     * type pass nothing.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null,
            PoolConfigOrNullUnion.get(), 32L,
            "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig");
}
