/*
 * Builds one runtime array type with TraceChatMessage elements at class load and publishes it
 * under arrayType and one alias.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.TraceChatMessage;

import io.ballerina.runtime.internal.types.BArrayType;

public class TraceChatMessageArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            TraceChatMessage.get(),
            1, false
        );
    }

    /**
     * Placed after the static block so that it copies the finished type rather than null.
     */
    public static BArrayType $ballerina$lang$array_value$_Type = arrayType;

    private TraceChatMessageArray() {
    }
}
