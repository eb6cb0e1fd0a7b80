/*
 * Builds an array type at class load whose elements are the FunctionTool reference type; it is not
 * read-only and is exposed as type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.FunctionTool;

import io.ballerina.runtime.internal.types.BArrayType;

public class FunctionToolArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(0, -1, false, false);
        type.setElementType(FunctionTool.get(), 1, false);
    }

    private FunctionToolArrayType() {
    }
}
