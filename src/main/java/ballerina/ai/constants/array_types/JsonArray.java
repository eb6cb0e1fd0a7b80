/*
 * Defines the shared open json array descriptor, taking its element type from the runtime's
 * predefined json type.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (json)[]
public class JsonArray {
    public static BArrayType arrayType =
            new BArrayType(7, -1, false, true);

    static {
        arrayType.setElementType(PredefinedTypes.TYPE_JSON, 1, false);
    }

    private JsonArray() {

    }
}
