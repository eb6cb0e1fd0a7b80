/*
 * Shares one open Chunk array descriptor, also reachable through the alias type, which is
 * initialized to the same object rather than a copy.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Chunk;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Chunk)[]
public class ChunkArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(Chunk.get(), 1, false);
    }

    public static BArrayType type = arrayType;

    private ChunkArray() {

    }
}
