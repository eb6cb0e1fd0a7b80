/*
 * Defines the open HttpMethodType array descriptor; setElementType gets true as its final argument
 * here, as in the boolean, int, float and string arrays.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.HttpMethodType;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (HttpMethodType)[]
public class HttpMethodArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(HttpMethodType.get(), 1, true);
    }

    private HttpMethodArray() {

    }
}
