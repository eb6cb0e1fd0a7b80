/*
 * Holds the open array descriptor whose elements are the io module's Printable type, completed by
 * the static block.
 */
package ballerina.ai.constants.array_types;

import ballerina.io._1.constants.type_ref_types.Printable;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Printable)[]
public class PrintableArray {
    public static BArrayType arrayType =
            new BArrayType(1, -1, false, true);

    static {
        arrayType.setElementType(Printable.get(), 1, false);
    }

    private PrintableArray() {

    }
}
