/*
 * Holds the zero-argument AiLambdas method for the cache field of ChatClientConfiguration as a
 * function value typed to return the HTTP module's CacheConfig type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;
import ballerina.http._2.constants.type_ref_types.CacheConfig;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigCacheDefault {
    public static FPValue chatClientConfigCacheFunction = new FPValue(AiLambdas::$r$ChatClientConfiguration$r$cache$lambda52$, new BFunctionType(AiModule.aiModule,
            new Parameter[]{},
            null, CacheConfig.get(), 32L, "$r$ChatClientConfiguration$r$cache"),
            null,
            true);
    /**
     * Private so the holder is never instantiated; only its static field is used.
     */
    private ChatClientConfigCacheDefault() {
    }
}
