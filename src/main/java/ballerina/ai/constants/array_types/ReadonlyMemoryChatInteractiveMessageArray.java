/*
 * Builds a readonly open array descriptor whose elements are MemoryChatInteractiveMessage &
 * readonly, exposed as arrayType and t.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryChatInteractiveMessage;
import ballerina.ai.constants.union_types.MemoryChatInteractiveMessageType;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

// Array Type: (MemoryChatInteractiveMessage & readonly)[] & readonly
public class ReadonlyMemoryChatInteractiveMessageArray {
    public static BArrayType arrayType =
            new BArrayType(0, -1, true, false);

    static {
        // The element intersection pairs the MemoryChatInteractiveMessage reference with readonly
        // and takes MemoryChatInteractiveMessageType from the union types package as its effective
        // type; the cast to IntersectableReferenceType fails at class initialization if that type
        // does not implement it.
        arrayType.setElementType(
                new BIntersectionType("", AiModule.aiModule, new Type[] {
                        MemoryChatInteractiveMessage.get(),
                        PredefinedTypes.TYPE_READONLY
                }, (IntersectableReferenceType) MemoryChatInteractiveMessageType.get(), 0, true),
                1, true);
    }

    public static BArrayType t = arrayType;

    private ReadonlyMemoryChatInteractiveMessageArray() {

    }
}
