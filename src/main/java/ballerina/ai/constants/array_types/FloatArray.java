/*
 * Defines the shared open float array descriptor, passing the float element type both to the
 * constructor and to setElementType.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (float)[]
public class FloatArray {
    public static BArrayType arrayType =
            new BArrayType(PredefinedTypes.TYPE_FLOAT, -1, false, 6);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_FLOAT, 1, true);
    }

    private FloatArray() {

    }
}
