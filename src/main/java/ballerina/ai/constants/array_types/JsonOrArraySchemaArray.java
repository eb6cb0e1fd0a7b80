/*
 * Describes an open array whose elements are the JsonSchemaOrArrayUnion union, with a single
 * descriptor built at class load and shared via arrayType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.JsonSchemaOrArrayUnion;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (JsonSchemaOrArrayUnion)[]
public class JsonOrArraySchemaArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(JsonSchemaOrArrayUnion.get(), 1, false);
    }

    private JsonOrArraySchemaArray() {

    }
}
