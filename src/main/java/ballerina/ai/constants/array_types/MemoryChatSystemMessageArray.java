/*
 * Exposes the open MemoryChatSystemMessage array descriptor as arrayType and t; its static block
 * passes true as the last setElementType argument, where the interactive-message array passes
 * false.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (MemoryChatSystemMessage)[]
public class MemoryChatSystemMessageArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(MemoryChatSystemMessage.get(), 1, true);
    }

    public static BArrayType t = arrayType;

    private MemoryChatSystemMessageArray() {

    }
}
