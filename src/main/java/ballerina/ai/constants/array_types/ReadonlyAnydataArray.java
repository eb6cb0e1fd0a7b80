/*
 * Builds the descriptor for a readonly open array whose elements are anydata & readonly.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

// Array Type: (anydata)[] & readonly
public class ReadonlyAnydataArray {
    public static BArrayType arrayType =
            new BArrayType(7, -1, true, true);

    static {
        // The element is an unnamed intersection in the ai module whose constituents are anydata
        // and readonly; the predefined readonly anydata type serves as its effective type, cast to
        // IntersectableReferenceType.
        arrayType.setElementType(
                new BIntersectionType("", AiModule.aiModule,
                        new Type[] {
                            PredefinedTypes.TYPE_ANYDATA,
                            PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true),
                1, true);
    }

    private ReadonlyAnydataArray() {

    }
}
