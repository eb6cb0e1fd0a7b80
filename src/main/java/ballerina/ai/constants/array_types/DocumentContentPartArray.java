/*
 * Builds one shared runtime array type at class load, with DocumentContentPart as its element
 * type, and exposes it through the public static arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.DocumentContentPart;

import io.ballerina.runtime.internal.types.BArrayType;

public class DocumentContentPartArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            DocumentContentPart.get(),
            1, false
        );
    }

    private DocumentContentPartArray() {
    }
}
