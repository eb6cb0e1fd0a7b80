/*
 * Builds one shared runtime array type at class load, with the mcp module's ToolDefinition as its
 * element type, and exposes it through arrayType.
 */
package ballerina.ai.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.ToolDefinition;

import io.ballerina.runtime.internal.types.BArrayType;

public class ToolDefinitionArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            ToolDefinition.get(),
            1, false
        );
    }

    private ToolDefinitionArray() {
    }
}
