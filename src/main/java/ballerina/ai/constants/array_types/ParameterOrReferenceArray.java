/*
 * Builds one shared runtime array type at class load, with ParameterReferenceUnion as its element
 * type, and exposes it through the public static arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ParameterReferenceUnion;

import io.ballerina.runtime.internal.types.BArrayType;

public class ParameterOrReferenceArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            ParameterReferenceUnion.get(),
            1, false
        );
    }

    private ParameterOrReferenceArray() {
    }
}
