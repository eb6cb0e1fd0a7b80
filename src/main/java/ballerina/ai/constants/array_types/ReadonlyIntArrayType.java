/*
 * Builds a read-only int array type at class load using the constructor that takes the element
 * type. It then sets the element again with the read-only flag, and arrayType, declared after the
 * block, aliases the same object.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class ReadonlyIntArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(PredefinedTypes.TYPE_INT, -1, true, 6);
        type.setElementType(PredefinedTypes.TYPE_INT, 1, true);
    }

    public static BArrayType arrayType = type;

    private ReadonlyIntArrayType() {
    }
}
