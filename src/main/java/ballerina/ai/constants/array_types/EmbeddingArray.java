/*
 * Shares one open Embedding array descriptor; the type field is an alias assigned after the static
 * block, so it points to the same configured object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Embedding;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Embedding)[]
public class EmbeddingArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(Embedding.get(), 1, false);
    }

    public static BArrayType type = arrayType;

    private EmbeddingArray() {

    }
}
