/*
 * Exposes the open MemoryChatInteractiveMessage array descriptor under arrayType and t; the alias
 * is assigned after the static block and is initialized to that same object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.MemoryChatInteractiveMessage;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (MemoryChatInteractiveMessage)[]
public class MemoryChatInteractiveMessageArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(MemoryChatInteractiveMessage.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private MemoryChatInteractiveMessageArray() {

    }
}
