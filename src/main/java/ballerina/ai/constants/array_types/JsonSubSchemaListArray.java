/*
 * Built the same way as JsonSubSchemaArray. Because this static block calls new BArrayType, this
 * class still holds its own separate array type object.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;

import io.ballerina.runtime.internal.types.BArrayType;

public class JsonSubSchemaListArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            JsonSubSchema.get(),
            1, false
        );
    }

    private JsonSubSchemaListArray() {
    }
}
