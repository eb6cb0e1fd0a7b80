/*
 * Holds the runtime function type for getChatUserMessage, which maps a TraceChatUserMessage to a
 * read-only ChatUserMessage in the same shape as getChatMessage, but for user messages.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatUserMessage___readonly_;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class getChatUserMessage {
    public static FunctionType v;

    static {
        Module module = AiModule.aiModule;

        Parameter param0 = new Parameter("message", false, null, TraceChatUserMessage.get());

        // The return type is ChatUserMessage intersected with readonly, and its effective type is
        // the generated read-only ChatUserMessage record class. The 0 flags and the true read-only
        // argument match the getChatMessage intersection.
        v = new BFunctionType(module, new Parameter[]{param0}, null, new BIntersectionType("", AiModule.aiModule, new Type[]{ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true), 536870944L, "getChatUserMessage");
    }

}
