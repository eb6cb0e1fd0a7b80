/*
 * Shares one open descriptor for arrays of the Document type reference, with type as a second name
 * initialized to the same object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Document)[]
public class DocumentArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(Document.get(), 1, false);
    }

    public static BArrayType type = arrayType;

    private DocumentArray() {

    }
}
