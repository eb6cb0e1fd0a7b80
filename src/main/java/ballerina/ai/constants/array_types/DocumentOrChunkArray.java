/*
 * Defines the open array descriptor whose element type is the DocumentOrChunkUnion union, resolved
 * once through its get() call during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.DocumentOrChunkUnion;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (DocumentOrChunkUnion)[]
public class DocumentOrChunkArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(DocumentOrChunkUnion.get(), 1, false);
    }

    private DocumentOrChunkArray() {

    }
}
