/*
 * Describes an open array whose elements are the ChunkOrDataUnionType union; t starts as another
 * reference to arrayType, so changes made through either name are seen by both.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ChunkOrDataUnionType;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ChunkOrDataUnionType)[]
public class ChunkOrDataArray {
    public static BArrayType arrayType =
            new BArrayType(7, -1, false, true);

    static {
        arrayType.setElementType(ChunkOrDataUnionType.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private ChunkOrDataArray() {

    }
}
