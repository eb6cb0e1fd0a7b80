/*
 * Builds one runtime array type with Server elements at class load and publishes it under
 * arrayType and the alias type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Server;

import io.ballerina.runtime.internal.types.BArrayType;

public class ServerArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            Server.get(),
            1, false
        );
    }

    /**
     * Declared after the static block, so it copies the built type and is not left null.
     */
    public static BArrayType type = arrayType;

    private ServerArray() {
    }
}
