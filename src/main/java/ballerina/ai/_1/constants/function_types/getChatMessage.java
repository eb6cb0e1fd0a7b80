/*
 * Builds the runtime function type for getChatMessage, which takes a TraceChatMessage and returns
 * a read-only ChatMessage. The return type is an intersection built inline inside the
 * BFunctionType call.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatMessage;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion4;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class getChatMessage {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("message", false, null, TraceChatMessage.get());

        // The intersection pairs ChatMessage with readonly and uses ReadonlyChatMessageUnion4 as
        // its effective type, and the trailing true marks the intersection type itself read-only.
        v = new BFunctionType(module, new Parameter[]{param0}, null, new BIntersectionType("", AiModule.aiModule, new Type[]{ChatMessage.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyChatMessageUnion4.get(), 0, true), 536870944L, "getChatMessage");
    }

}
