/*
 * Describes an open array whose elements are the ToolUnion union, with the one descriptor exposed
 * under three names: arrayType, t and type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ToolUnion;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ToolUnion)[]
public class ToolOrToolKitArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ToolUnion.get(), 1, false);
    }

    public static BArrayType t = arrayType;
    public static BArrayType type = arrayType;

    private ToolOrToolKitArray() {

    }
}
