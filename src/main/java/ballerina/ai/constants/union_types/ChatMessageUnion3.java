/*
 * Builds the runtime union type named ChatMessage, whose members are the user, system, assistant
 * and function message types, and links it to a read-only counterpart. The union object is created
 * once when the class loads, and get() fills in its members the first time it runs, holding the
 * runtime's global type-initializing lock while it does. Callers therefore always receive the same
 * object. The read-only form comes from ReadonlyChatMessageUnion4.get(), which is called while
 * this class's initializing flag is still set.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatMessageUnion3
{

    /**
     * Set to true only after the members, original members, immutable type and annotations are all
     * attached. Because it is volatile, a true value read without the lock means the union is
     * complete.
     */
    private static volatile boolean initialized;

    /**
     * True only while the thread holding the global lock is inside the setup block. It lets that
     * same thread return early on re-entry.
     */
    private static volatile boolean initializing;

    public static final BUnionType type;

    private ChatMessageUnion3() {
    }

    static {
        // The union shell exists before any member is resolved. Member types that refer back to
        // ChatMessage during their own setup can therefore hold this reference.
        type = new BUnionType("ChatMessage", AiModule.aiModule, 0, false, 1L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A member's get() may call back into this method on the same thread mid-setup. In that
        // case the partly built union is returned instead of entering setup a second time.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after acquiring the lock, because another thread may have completed
            // setup while this one was waiting.
            if (!initialized) {
                initializing = true;
                // Both arrays list the same four types in the same order, so the flattened and
                // declared member views of this union agree.
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                ((Type) type).setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]
                                {
                                    ChatMessage.get(), PredefinedTypes.TYPE_READONLY
                                }, (IntersectableReferenceType) ReadonlyChatMessageUnion4.get(), 0, true));
                // Runs only after the immutable type has been set to the intersection of
                // ChatMessage and readonly, whose effective type is the union from
                // ReadonlyChatMessageUnion4.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Sits in a finally block so the global lock is released even if resolving a member
            // type throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each call goes through that type's own get(), so the members come back fully initialized, or
     * partly built if they are themselves mid-setup on this thread.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatUserMessage.get();
        memberTypes[1] = ChatSystemMessage.get();
        memberTypes[2] = ChatAssistantMessage.get();
        memberTypes[3] = ChatFunctionMessage.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ChatUserMessage.get();
        originalMemberTypes[1] = ChatSystemMessage.get();
        originalMemberTypes[2] = ChatAssistantMessage.get();
        originalMemberTypes[3] = ChatFunctionMessage.get();
    }
}
