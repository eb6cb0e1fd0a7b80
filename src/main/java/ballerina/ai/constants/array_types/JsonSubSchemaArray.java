/*
 * Builds one shared runtime array type at class load, with JsonSubSchema as its element type, and
 * exposes it through the public static arrayType field.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;

import io.ballerina.runtime.internal.types.BArrayType;

public class JsonSubSchemaArray {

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

    private JsonSubSchemaArray() {
    }
}
