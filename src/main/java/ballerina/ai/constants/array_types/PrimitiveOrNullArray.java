/*
 * Builds one runtime array type with PrimitiveOrNullUnion elements. The array's own readonly flag
 * is false, while setElementType is given true as its final argument.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.PrimitiveOrNullUnion;

import io.ballerina.runtime.internal.types.BArrayType;

public class PrimitiveOrNullArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            7,
            -1,  // size
            false,  // readonly
            true
        );
        arrayType.setElementType(
            PrimitiveOrNullUnion.get(),
            1, true
        );
    }

    private PrimitiveOrNullArray() {
    }
}
