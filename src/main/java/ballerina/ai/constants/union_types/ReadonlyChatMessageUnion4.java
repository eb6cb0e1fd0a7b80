/*
 * Builds the runtime union that is the read-only form of ChatMessage. Each of its four members is
 * the intersection of one message type with readonly, and each intersection carries the matching
 * read-only record type as its effective type. ChatMessageUnion3 passes this union as the
 * effective type of its own immutable type, so the two classes are set up together. The union
 * shell is created at class load. get() fills in the members once, under the runtime's global
 * type-initializing lock, and returns the shell early to the same thread if it re-enters during
 * setup.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatUserMessage___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyChatMessageUnion4
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private ReadonlyChatMessageUnion4() {
    }

    static {
        // The name spells out the type this union stands for, ChatMessage intersected with
        // readonly.
        type = new BUnionType("(ballerina/ai:1:ChatMessage & readonly)", AiModule.aiModule, 0, false, 33L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // ChatMessageUnion3 may still be mid-setup on this thread when it calls here. This check
        // covers re-entry into this class's own setup on the same thread.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Repeated under the lock so that a thread that waited does not rebuild members
            // another thread has already attached.
            if (!initialized) {
                initializing = true;
                // Four entries each, one per message type, in the same user, system, assistant,
                // function order as ChatMessageUnion3.
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // Annotations load only after both member lists are attached, so anything they
                // reference sees a complete union.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each entry is a new intersection. The first type argument is the message type and the second
     * is readonly, and the cast argument is the message type's read-only record type, used as the
     * intersection's effective type.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true);
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get(), 0, true);
        // The assistant and function intersections pass a different flag value from the user and
        // system ones. Any change here must be mirrored at the same index in
        // createOriginalMemberTypes.
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        memberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }

    /**
     * The intersections here are built separately from those in createMemberTypes, so each array
     * holds its own objects. They are equal in shape, and each one calls the same get() methods.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true);
        originalMemberTypes[1] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatSystemMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get(), 0, true);
        originalMemberTypes[2] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatAssistantMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get(), 6, true);
        originalMemberTypes[3] = new BIntersectionType("", AiModule.aiModule, new Type[]
                        {
                            ChatFunctionMessage.get(), PredefinedTypes.TYPE_READONLY
                        }, (IntersectableReferenceType) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get(), 6, true);
    }
}
