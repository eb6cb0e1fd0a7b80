/*
 * Builds an array type at class load whose elements are the Tool reference type; it is not
 * read-only and is exposed as type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Tool;

import io.ballerina.runtime.internal.types.BArrayType;

public class ToolArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(0, -1, false, false);
        type.setElementType(Tool.get(), 1, false);
    }

    private ToolArrayType() {
    }
}
