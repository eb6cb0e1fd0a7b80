/*
 * Builds the runtime type of validateToken, which takes a tool name, a Token and a tokenManager
 * typed as the cache module's Cache object, and returns ErrorOrNullMapUnion. Because the
 * descriptor is built in a static initializer, loading this class also loads the cache module's
 * Cache type alongside AiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Token;
import ballerina.ai.constants.union_types.ErrorOrNullMapUnion;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class validateToken {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("token", false, null, Token.get()),
                        new Parameter("tokenManager", false, null, Cache.get())
                }, null, ErrorOrNullMapUnion.get(), 536870944L, "validateToken");
    }
}
