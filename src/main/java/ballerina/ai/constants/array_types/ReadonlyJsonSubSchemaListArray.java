/*
 * Built the same way as ReadonlyJsonSubSchemaArray, with the same intersection of JsonSubSchema
 * and readonly as its element. Each class still creates its own array type object.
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

public class ReadonlyJsonSubSchemaListArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            6,
            -1,  // size
            true,  // readonly
            false
        );
        // Uses the readonly JsonSubSchema union as the effective type, cast to
        // IntersectableReferenceType. If that cast fails, class initialisation fails.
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

    private ReadonlyJsonSubSchemaListArray() {
    }
}
