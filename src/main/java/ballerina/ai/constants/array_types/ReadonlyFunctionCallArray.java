/*
 * Builds a readonly-flagged array type whose elements are the intersection of FunctionCall and
 * readonly, so each element is an immutable function call value.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionCall;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058FunctionCall___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyFunctionCallArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            true,  // readonly
            false
        );
        // The intersection is unnamed, belongs to AiModule.aiModule, and resolves to the readonly
        // FunctionCall record as its effective type. A failed cast to IntersectableReferenceType
        // stops class loading.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    FunctionCall.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058FunctionCall___readonly_.get(),  // effectiveType
                6,
                true
            ),
            1, true
        );
    }

    /**
     * Placed after the static block so that it copies the built type rather than null.
     */
    public static BArrayType type = arrayType;

    private ReadonlyFunctionCallArray() {
    }
}
