/*
 * Builds one runtime array type with FunctionCall elements at class load and publishes it under
 * arrayType and two alias fields.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.FunctionCall;

import io.ballerina.runtime.internal.types.BArrayType;

public class FunctionCallArray2 {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            FunctionCall.get(),
            1, false
        );
    }

    /**
     * Both aliases come after the static block, so each copies the finished type; all three fields
     * then refer to the same object.
     */
    public static BArrayType $ballerina$lang$array_value$_Type = arrayType;
    public static BArrayType type = arrayType;

    private FunctionCallArray2() {
    }
}
