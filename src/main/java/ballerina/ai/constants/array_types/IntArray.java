/*
 * Defines the shared open int array descriptor; the int element type is given to the constructor
 * and set again in the static block.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (int)[]
public class IntArray {
    public static BArrayType arrayType =
            new BArrayType(PredefinedTypes.TYPE_INT, -1, false, 6);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_INT, 1, true);
    }

    private IntArray() {

    }
}
