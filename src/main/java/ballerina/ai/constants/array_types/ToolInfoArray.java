/*
 * Shares one open ToolInfo array descriptor; type is assigned from arrayType, so both names start
 * out denoting the same object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.ToolInfo;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (ToolInfo)[]
public class ToolInfoArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(ToolInfo.get(), 1, false);
    }

    public static BArrayType type = arrayType;

    private ToolInfoArray() {

    }
}
