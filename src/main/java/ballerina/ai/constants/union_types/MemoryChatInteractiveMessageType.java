/*
 * Completes the union named "(ballerina/ai:1:MemoryChatInteractiveMessage & readonly)" from three
 * members: MemoryChatUserMessage, plus ChatAssistantMessage and ChatFunctionMessage each
 * intersected with readonly. get() builds them once under the runtime's global type-initializing
 * lock, pulling each referenced type through its own get(), and returns the one shared union on
 * every call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class MemoryChatInteractiveMessageType {

    private static volatile boolean initialized =  false;
    private static volatile boolean initializing =  false;

    public static final BUnionType memoryChatInteractiveMessageType = new BUnionType("(ballerina/ai:1:MemoryChatInteractiveMessage & readonly)", AiModule.aiModule, 0, false, 32L);

    private MemoryChatInteractiveMessageType() {
        
    }

    public static BUnionType get() {
        if (initialized) {
            return memoryChatInteractiveMessageType;
        }
        // Nested get() calls into other type classes happen while this thread holds the lock. If
        // they lead back here, this check hands back the partly built union instead of restarting
        // setup.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return memoryChatInteractiveMessageType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = memoryChatInteractiveMessageType;
                Type[] unionMembers = new Type[3];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[3];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return memoryChatInteractiveMessageType;
    }

    /**
     * Slot 0 is the user-message type as returned. Slots 1 and 2 are new BIntersectionType objects
     * whose operands are the message type and readonly, and whose fourth argument is the matching
     * readonly record type from the record-types package. That record type is cast to
     * IntersectableReferenceType, which throws ClassCastException if it is not one.
     */
    static void createMembers(Type[] unionMembers) {
        unionMembers[0] = MemoryChatUserMessage.get();
        unionMembers[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        unionMembers[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * Creates its own intersection objects rather than reusing those from createMembers, so the
     * two arrays hold equal but separate intersections in the same three-slot order.
     */
    static void createOriginalMembers(Type[] originalTypes) {
        originalTypes[0] = MemoryChatUserMessage.get();
        originalTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        originalTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]{ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }
}
