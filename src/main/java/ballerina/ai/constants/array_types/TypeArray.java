/*
 * Holds an open array descriptor whose elements are the imported Type reference, shared through
 * arrayType and its alias t.
 */
package ballerina.ai.constants.array_types;

import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.internal.types.BArrayType;

// Array Type: (Type)[]
public class TypeArray {
    public static BArrayType arrayType =
            new BArrayType(1, -1, false, true);

    static {
        arrayType.setElementType(Type.get(), 1, false);
    }

    public static BArrayType t = arrayType;

    private TypeArray() {

    }
}
