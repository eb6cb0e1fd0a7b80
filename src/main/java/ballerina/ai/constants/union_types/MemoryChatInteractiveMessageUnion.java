/*
 * Lazily builds the named union of the memory chat user, chat assistant and chat function message
 * reference types, and attaches an immutable form to it. get() fills the member and
 * original-member arrays through the two helpers. It then sets an intersection of the memory
 * message reference with readonly as the immutable type, all while holding the runtime's global
 * type lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatInteractiveMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class MemoryChatInteractiveMessageUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("MemoryChatInteractiveMessage", AiModule.aiModule,
                                                          0, false, 0L);

    private MemoryChatInteractiveMessageUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = MemoryChatInteractiveMessageUnion.type;
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // The immutable type is set after the members, so a nested call back into get()
                // during this step gets a union that already lists its members. The effective type
                // comes from MemoryChatInteractiveMessageType.get() cast to
                // IntersectableReferenceType; any other return type makes this cast throw
                // ClassCastException.
                type.setImmutableType(new BIntersectionType("", AiModule.aiModule,
                        new Type[]{
                            MemoryChatInteractiveMessage.get(),
                            PredefinedTypes.TYPE_READONLY
                        },
                        ((IntersectableReferenceType) MemoryChatInteractiveMessageType.get()), 0, true));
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
     * Slot 0 holds the memory variant of the user message. The assistant and function entries are
     * the same references the plain chat union uses.
     */
    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = MemoryChatUserMessage.get();
        bTypes[1] = ChatAssistantMessage.get();
        bTypes[2] = ChatFunctionMessage.get();
    }

    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = MemoryChatUserMessage.get();
        bTypes[1] = ChatAssistantMessage.get();
        bTypes[2] = ChatFunctionMessage.get();
    }
}
