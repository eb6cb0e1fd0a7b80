/*
 * Builds a readonly-flagged array type whose elements are the intersection of json and readonly,
 * so each element must be immutable JSON.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyJsonArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            7,
            -1,  // size
            true,  // readonly
            true
        );
        // The intersection is unnamed and belongs to AiModule.aiModule. Its effective type is the
        // runtime's predefined read-only JSON type, cast to IntersectableReferenceType.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    PredefinedTypes.TYPE_JSON,
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_JSON,  // effectiveType
                7,
                true
            ),
            1, true
        );
    }

    private ReadonlyJsonArray() {
    }
}
