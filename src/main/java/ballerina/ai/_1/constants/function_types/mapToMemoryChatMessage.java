/*
 * Records the function type of mapToMemoryChatMessage: one required ChatMessage parameter and a
 * memory-chat-message-or-error result, held in v after class initialization.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryChatMessageOrErrorUnion;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class mapToMemoryChatMessage {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // ChatMessage is taken through its type reference, which is distinct from the
        // ChatInteractiveMessage reference used by the mapToMemoryChatInteractiveMessage
        // descriptor.
        parameters[0] = new Parameter("message", false, null, ChatMessage.get());

        v = new BFunctionType(AiModule.aiModule, parameters, null, MemoryChatMessageOrErrorUnion.get(),
                536870944, "mapToMemoryChatMessage");
    }
}
