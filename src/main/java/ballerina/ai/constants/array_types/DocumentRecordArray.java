/*
 * Defines an open array descriptor whose elements use the Document record type directly, not the
 * Document type reference that DocumentArray uses.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.types.record_types.Document;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ballerina/ai:1:Document)[]
public class DocumentRecordArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(Document.get(), 1, false);
    }

    private DocumentRecordArray() {

    }
}
