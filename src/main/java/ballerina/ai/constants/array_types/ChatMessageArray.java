/*
 * Exposes the open ChatMessage array descriptor as arrayType and as the alias t, both initialized
 * to one object set up at class load.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ChatMessage;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ChatMessage)[]
public class ChatMessageArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ChatMessage.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private ChatMessageArray() {

    }
}
