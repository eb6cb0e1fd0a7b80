/*
 * Defines an open array descriptor for the http module's PathParamType, with true as the last
 * argument to setElementType.
 */
package ballerina.ai.constants.array_types;

import ballerina.http._2.constants.type_ref_types.PathParamType;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (PathParamType)[]
public class PathParamTypeArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(PathParamType.get(), 1, true);
    }

    private PathParamTypeArray() {

    }
}
