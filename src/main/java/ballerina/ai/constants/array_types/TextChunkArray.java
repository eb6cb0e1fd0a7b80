/*
 * Holds the open TextChunk array descriptor, created at class load and given its element type by
 * the static block.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.TextChunk;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (TextChunk)[]
public class TextChunkArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(TextChunk.get(), 1, false);
    }

    private TextChunkArray() {

    }
}
