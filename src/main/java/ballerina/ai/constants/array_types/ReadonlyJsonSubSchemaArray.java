/*
 * Builds a readonly-flagged array type whose elements are the intersection of JsonSubSchema and
 * readonly, so each element must be an immutable schema value.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.types.union_types._ballerina_0047ai_00581_0058JsonSubSchema___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyJsonSubSchemaArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            true,  // readonly
            false
        );
        // The intersection is unnamed, belongs to AiModule.aiModule, and resolves to the readonly
        // JsonSubSchema union as its effective type. A failed cast to IntersectableReferenceType
        // aborts class loading.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    JsonSubSchema.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(),  // effectiveType
                6,
                true
            ),
            1, true
        );
    }

    private ReadonlyJsonSubSchemaArray() {
    }
}
