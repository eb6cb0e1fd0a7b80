/*
 * Builds one shared runtime array type at class load, with elements of the
 * ReadonlyMetadataFilterUnion type, while leaving the array's own readonly flag false.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.union_types.ReadonlyMetadataFilterUnion;

import io.ballerina.runtime.internal.types.BArrayType;

public class MetadataFilterUnionArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            false,  // readonly
            false
        );
        arrayType.setElementType(
            ReadonlyMetadataFilterUnion.get(),
            1, false
        );
    }

    private MetadataFilterUnionArray() {
    }
}
