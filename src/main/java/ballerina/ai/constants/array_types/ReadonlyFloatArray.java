/*
 * Builds one runtime array type with float elements and the array's readonly flag set; the element
 * type is given both to the constructor and to setElementType.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class ReadonlyFloatArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            PredefinedTypes.TYPE_FLOAT,
            -1,  // size
            true,  // readonly
            6
        );
        arrayType.setElementType(
            PredefinedTypes.TYPE_FLOAT,
            1, true
        );
    }

    private ReadonlyFloatArray() {
    }
}
