/*
 * Defines a readonly open array descriptor whose elements are ReadonlyChatMessageUnion3, with the
 * union set directly as the element rather than wrapped in an intersection.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion3;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ReadonlyChatMessageUnion3)[] & readonly
public class ReadonlyUnionTypeArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, true, false);

    static {
        arrayType.setElementType(ReadonlyChatMessageUnion3.get(), 1, true);
    }

    private ReadonlyUnionTypeArray() {

    }
}
