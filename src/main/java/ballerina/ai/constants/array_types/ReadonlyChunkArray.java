/*
 * Builds a readonly open array descriptor whose elements are Chunk & readonly, shared through
 * arrayType and the alias type.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Chunk___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

// Array Type: (Chunk & readonly)[] & readonly
public class ReadonlyChunkArray {
    public static BArrayType arrayType =
            new BArrayType(6, -1, true, false);

    static {
        // The element is an unnamed ai-module intersection of the Chunk reference and readonly;
        // its effective type is the readonly Chunk record type, which must be an
        // IntersectableReferenceType or the cast throws during class initialization.
        arrayType.setElementType(
                new BIntersectionType("", AiModule.aiModule, new Type[] {
                        Chunk.get(),
                        PredefinedTypes.TYPE_READONLY
                }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058Chunk___readonly_.get(), 6, true),
                1, true);
    }

    public static BArrayType type = arrayType;

    private ReadonlyChunkArray() {

    }
}
