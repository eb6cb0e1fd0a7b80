/*
 * Builds, once and lazily, a named union whose three members are the chat user, assistant and
 * function message reference types, kept in a shared public BUnionType. get() allocates the member
 * arrays, lets the two helpers fill them, and installs them under the runtime's global type lock.
 * The helpers call each member's own get(), so those references are resolved during this union's
 * setup.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatInteractiveMessageUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("ChatInteractiveMessage", AiModule.aiModule,
                                                          0, false, 1L);

    private ChatInteractiveMessageUnion() {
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
                BUnionType type = ChatInteractiveMessageUnion.type;
                // Both arrays are sized to the three slots the helpers write. Adding a member
                // means changing the size here and in both helpers, or the extra write throws
                // ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = ChatUserMessage.get();
        bTypes[1] = ChatAssistantMessage.get();
        bTypes[2] = ChatFunctionMessage.get();
    }

    /**
     * Fills a separate array with the same entries in the same order, so the member list and the
     * original-member list do not share one array.
     */
    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = ChatUserMessage.get();
        bTypes[1] = ChatAssistantMessage.get();
        bTypes[2] = ChatFunctionMessage.get();
    }
}
