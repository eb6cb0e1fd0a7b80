/*
 * Builds an array type whose elements are the intersection of Iteration and readonly. It differs
 * from IterationIntersectionArray only in the array-level readonly flag, which is false here.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Iteration;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Iteration___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyIterationArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            0,
            -1,  // size
            false,  // readonly
            false
        );
        // The element is an unnamed intersection in AiModule.aiModule with the readonly Iteration
        // record as its effective type. A mismatch in the cast to IntersectableReferenceType fails
        // class initialisation.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    Iteration.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) _ballerina_0047ai_00581_0058Iteration___readonly_.get(),  // effectiveType
                0,
                true
            ),
            1, true
        );
    }

    private ReadonlyIterationArray() {
    }
}
