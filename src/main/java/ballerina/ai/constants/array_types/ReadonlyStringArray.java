/*
 * Defines the shared descriptor for a readonly open string array; type is initialized to the same
 * object, and the string element type is given twice, at construction and in setElementType.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (string)[] & readonly
public class ReadonlyStringArray {
    public static BArrayType arrayType =
            new BArrayType(PredefinedTypes.TYPE_STRING, -1, true, 6);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_STRING, 1, true);
    }

    public static BArrayType type = arrayType;

    private ReadonlyStringArray() {

    }
}
