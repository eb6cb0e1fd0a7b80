/*
 * Builds one runtime array type with byte elements at class load and publishes it through both
 * arrayType and the alias field type.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

public class ByteArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            PredefinedTypes.TYPE_BYTE,
            -1,  // size
            false,  // readonly
            6
        );
        arrayType.setElementType(
            PredefinedTypes.TYPE_BYTE,
            1, true
        );
    }

    /**
     * Must stay below the static block, because Java runs static initialisers in source order and
     * an alias declared earlier would copy null.
     */
    public static BArrayType type = arrayType;

    private ByteArray() {
    }
}
