/*
 * Builds one shared Ballerina runtime array type at class load, with AnydataOrContextUnion as its
 * element type, and exposes it through the public static arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.AnydataOrContextUnion;

import io.ballerina.runtime.internal.types.BArrayType;

public class AnydataOrContextArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            1,
            -1,  // size
            false,  // readonly
            true
        );
        arrayType.setElementType(
            AnydataOrContextUnion.get(),
            1, false
        );
    }

    private AnydataOrContextArray() {
    }
}
