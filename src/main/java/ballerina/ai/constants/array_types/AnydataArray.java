/*
 * Builds one shared descriptor for an open anydata array when the class first loads, then fills in
 * its element type in the static block.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (anydata)[]
public class AnydataArray {
    public static BArrayType arrayType =
            new BArrayType(7, -1, false, true);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_ANYDATA, 1, false);
    }

    private AnydataArray() {

    }
}
