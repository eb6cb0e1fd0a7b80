/*
 * Holds the shared open VectorEntry array descriptor, created without an element type and
 * completed by the static block at class load.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.VectorEntry;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (VectorEntry)[]
public class VectorEntryArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(VectorEntry.get(), 1, false);
    }

    private VectorEntryArray() {

    }
}
