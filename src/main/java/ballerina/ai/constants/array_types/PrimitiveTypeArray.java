/*
 * Defines the open PrimitiveType array descriptor, set up once at class load with true as the last
 * argument to setElementType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.PrimitiveType;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (PrimitiveType)[]
public class PrimitiveTypeArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(PrimitiveType.get(), 1, true);
    }

    private PrimitiveTypeArray() {

    }
}
