/*
 * Builds an array type at class load whose elements are the Cloneable reference type from
 * lang_0046value; the array is not read-only.
 */
package ballerina.ai.constants.array_types;

import io.ballerina.runtime.internal.types.BArrayType;

public class CloneableArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(1, -1, false, true);
        type.setElementType(ballerina.lang_0046value._0.constants.type_ref_types.Cloneable.get(), 1, false);
    }

    private CloneableArrayType() {
    }
}
