/*
 * Defines the shared boolean array descriptor, which names the boolean element type in the
 * constructor and again when the static block sets it.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (boolean)[]
public class BooleanArray {
    public static BArrayType arrayType =
            new BArrayType(PredefinedTypes.TYPE_BOOLEAN, -1, false, 6);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_BOOLEAN, 1, true);
    }

    private BooleanArray() {

    }
}
