/*
 * Holds the open Cloneable array descriptor, which is created with no element type and completed
 * by the static block during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Cloneable;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Cloneable)[]
public class CloneableArray {
    public static BArrayType arrayType =
            new BArrayType(1, -1, false, true);

    static {
        arrayType.setElementType(Cloneable.get(), 1, false);
    }

    private CloneableArray() {

    }
}
