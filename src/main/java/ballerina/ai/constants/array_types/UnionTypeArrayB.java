/*
 * Defines the open array descriptor whose elements are the InputSchemaUnion2 union, built once
 * during class initialization and shared via arrayType.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.InputSchemaUnion2;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (InputSchemaUnion2)[]
public class UnionTypeArrayB {
    public static BArrayType arrayType =
            new BArrayType(6, -1, false, false);

    static {
        arrayType.setElementType(InputSchemaUnion2.get(), 1, false);
    }

    private UnionTypeArrayB() {

    }
}
