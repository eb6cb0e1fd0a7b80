/*
 * Shares one open ToolSchema array descriptor under arrayType and two aliases,
 * $ballerina$lang$array_value$_Type and type, both initialized to that same object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ToolSchema;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ToolSchema)[]
public class ToolSchemaArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(ToolSchema.get(), 1, false);
    }

    public static BArrayType $ballerina$lang$array_value$_Type = arrayType;
    public static BArrayType type = arrayType;

    private ToolSchemaArray() {

    }
}
