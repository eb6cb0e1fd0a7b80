/*
 * Builds the runtime function type augmentUserQuery once, at class initialization, with parameters
 * context and query and a return type taken from ChatUserMessage.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai.constants.union_types.ArrayPairUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class augmentUserQuery {
    public static FunctionType v;

    static {
        // query uses the predefined string type, while context takes the union from
        // ArrayPairUnion.get(). The array order makes context the first argument.
        v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("context", false, null,
                ArrayPairUnion.get()), new Parameter("query", false, null, PredefinedTypes.TYPE_STRING) }, null,
                ChatUserMessage.get(), 536870944L, "augmentUserQuery");
    }
}
