/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. It returns
 * the CacheConfig type from the http package.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.CacheConfig;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ConnectionConfig_$r$ConnectionConfig$r$cache {
    /**
     * CacheConfig.get() runs once, during class initialization.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, CacheConfig.get(), 32L, "$ConnectionConfig_$r$ConnectionConfig$r$cache");
}
