/*
 * Holds the shared open VectorMatch array descriptor, whose element type comes from
 * VectorMatch.get() during class initialization.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.VectorMatch;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (VectorMatch)[]
public class VectorMatchArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(VectorMatch.get(), 1, false);
    }

    private VectorMatchArray() {

    }
}
