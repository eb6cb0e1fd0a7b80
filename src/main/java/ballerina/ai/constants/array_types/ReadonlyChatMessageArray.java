/*
 * Builds a readonly-flagged array type whose elements are the intersection of ChatMessage and
 * readonly, so each element must be an immutable chat message value.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion4;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class ReadonlyChatMessageArray {

    public static BArrayType arrayType;

    static {
        arrayType = new BArrayType(
            0,
            -1,  // size
            true,  // readonly
            false
        );
        // The intersection is unnamed, belongs to AiModule.aiModule, and takes
        // ReadonlyChatMessageUnion4 as its effective type. A failed cast to
        // IntersectableReferenceType would abort class initialisation.
        arrayType.setElementType(
            new BIntersectionType(
                "",  // name
                AiModule.aiModule,  // module
                new Type[] {
                    ChatMessage.get(),
                    PredefinedTypes.TYPE_READONLY
                },
                (IntersectableReferenceType) ReadonlyChatMessageUnion4.get(),  // effectiveType
                0,
                true
            ),
            1, true
        );
    }

    private ReadonlyChatMessageArray() {
    }
}
