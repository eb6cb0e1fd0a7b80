/*
 * Builds a readonly-flagged array type whose element type is ChatMessageUnionType itself, passed
 * directly rather than wrapped in an intersection with readonly.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ChatMessageUnionType;

import io.ballerina.runtime.internal.types.BArrayType;

public class ReadonlyMemoryChatMessageArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            0,
            -1,  // size
            true,  // readonly
            false
        );
        arrayType.setElementType(
            ChatMessageUnionType.get(),
            1, true
        );
    }

    private ReadonlyMemoryChatMessageArray() {
    }
}
