/*
 * Builds the runtime function type addToken once, at class initialization, with toolName (string),
 * token and tokenManager parameters and a map return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Token;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class addToken {
    public static FunctionType v;

    static {
        // The return type is a new BMapType whose constraint is the nil type, with false as its
        // read-only flag. The order of the parameter array fixes the argument order as toolName,
        // token, tokenManager.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("toolName", false, null,
                PredefinedTypes.TYPE_STRING), new Parameter("token", false, null, Token.get()), new Parameter(
                "tokenManager", false, null, Cache.get()) }, null, new BMapType(PredefinedTypes.TYPE_NULL, false),
                536870944L, "addToken");
    }
}
