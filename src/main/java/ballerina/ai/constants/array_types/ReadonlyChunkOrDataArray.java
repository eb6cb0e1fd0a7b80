/*
 * Builds a readonly-flagged array type whose elements are the intersection of ChunkOrDataUnionType
 * and readonly, with ReadonlyDataUnion as that intersection's effective type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChunkOrDataUnionType;
import ballerina.ai.constants.union_types.ReadonlyDataUnion;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyChunkOrDataArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            7,
            -1,  // size
            true,  // readonly
            true
        );
        // The intersection is unnamed and belongs to AiModule.aiModule. The cast to
        // IntersectableReferenceType runs during class initialisation, so a mismatch fails when
        // the class loads.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    ChunkOrDataUnionType.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) ReadonlyDataUnion.get(),  // effectiveType
                7,
                true
            ),
            1, true
        );
    }

    /**
     * Declared after the static block, so this short alias holds the built type.
     */
    public static BArrayType t = arrayType;

    private ReadonlyChunkOrDataArray() {
    }
}
