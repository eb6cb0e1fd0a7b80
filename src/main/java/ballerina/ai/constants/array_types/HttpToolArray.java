/*
 * Holds the shared open HttpTool array descriptor, created without an element type and given one
 * by the static block at class load.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.HttpTool;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (HttpTool)[]
public class HttpToolArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(HttpTool.get(), 1, false);
    }

    private HttpToolArray() {

    }
}
