/*
 * Exposes an open ChatInteractiveMessage array descriptor under two names; t is assigned after the
 * static block and is initialized to the same configured object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ChatInteractiveMessage;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ChatInteractiveMessage)[]
public class ChatInteractiveMessageArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ChatInteractiveMessage.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private ChatInteractiveMessageArray() {

    }
}
