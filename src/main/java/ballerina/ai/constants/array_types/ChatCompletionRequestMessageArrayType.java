/*
 * Builds an array type at class load whose elements are the ChatCompletionRequestMessage reference
 * type from the ai_0046intelligence module, exposed through the public field type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionRequestMessage;

import io.ballerina.runtime.internal.types.BArrayType;

public class ChatCompletionRequestMessageArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(6, -1, false, false);
        type.setElementType(ChatCompletionRequestMessage.get(), 1, false);
    }

    private ChatCompletionRequestMessageArrayType() {
    }
}
