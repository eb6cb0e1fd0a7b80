/*
 * Builds a read-only array type at class load whose element is the ReadonlyMetadataFilterUnion
 * union intersected with readonly. ReadonlyMetadataFilterIntersections supplies the intersection's
 * effective type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ReadonlyMetadataFilterIntersections;
import ballerina.ai.constants.union_types.ReadonlyMetadataFilterUnion;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyMetadataFilterUnionArray {
    public static BArrayType type;

    static {
        type = new BArrayType(6, -1, true, false);
        Module module = AiModule.aiModule;
        Type[] types = new Type[2];
        types[0] = ReadonlyMetadataFilterUnion.get();
        types[1] = PredefinedTypes.TYPE_READONLY;
        // If ReadonlyMetadataFilterIntersections.get() returns a type that is not an
        // IntersectableReferenceType, this cast throws and class loading fails; otherwise the
        // element is attached read-only.
        type.setElementType(new BIntersectionType("", module, types, (IntersectableReferenceType) ReadonlyMetadataFilterIntersections.get(), 6, true), 1, true);
    }

    private ReadonlyMetadataFilterUnionArray() {
    }
}
