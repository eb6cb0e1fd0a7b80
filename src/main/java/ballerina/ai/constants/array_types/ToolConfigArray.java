/*
 * Shares one open ToolConfig array descriptor through arrayType and the alias type; unlike
 * ReadonlyToolConfigArray, its elements are plain ToolConfig values.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ToolConfig;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ToolConfig)[]
public class ToolConfigArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, false, false);

    static {
        arrayType.setElementType(ToolConfig.get(), 1, false);
    }

    public static BArrayType type = arrayType;

    private ToolConfigArray() {

    }
}
