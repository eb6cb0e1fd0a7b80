package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.PrimitiveOrNullUnion;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Read-only array type of PrimitiveOrNullUnion. It differs from PrimitiveOrNullArray only in the array's
 * readonly flag.
 */
public class ReadonlyPrimitiveOrNullArray {

    public static BArrayType arrayType;

    static {
        // Read-only counterpart of PrimitiveOrNullArray. Only the array's readonly flag differs,
        // so a change to one's element type belongs in both.
        arrayType = new BArrayType(
            7,
            -1,  // size
            true,  // readonly
            true
        );
        // Element type is attached after construction, and elements are read-only like the array.
        arrayType.setElementType(
            PrimitiveOrNullUnion.get(),
            1, true
        );
    }

    private ReadonlyPrimitiveOrNullArray() {
    }
}
