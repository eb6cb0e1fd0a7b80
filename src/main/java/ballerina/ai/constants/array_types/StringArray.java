/*
 * Defines the shared open string array descriptor, reachable as arrayType or type; the string
 * element type goes to both the constructor and setElementType.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (string)[]
public class StringArray {
    public static BArrayType arrayType =
            new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 6);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_STRING, 1, true);
    }

    public static BArrayType type = arrayType;

    private StringArray() {

    }
}
