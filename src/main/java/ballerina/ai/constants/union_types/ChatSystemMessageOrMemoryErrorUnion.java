/*
 * Lazily builds a shared runtime union of the chat system message type, the memory error type and
 * nil. The two member lists differ: the flattened list holds three entries, system message, memory
 * error and nil, while the original list holds two, the system message and the nested
 * memory-error-or-nil union. get() writes both lists under the runtime's global type-initializing
 * lock, loads annotations, then marks the type initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatSystemMessageOrMemoryErrorUnion {

    /**
     * Written last; a true value lets get() skip the lock entirely.
     */
    private static volatile boolean initialized;
    /**
     * Allows a nested get() on the building thread to return without relocking.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 1, false, 0L);

    private ChatSystemMessageOrMemoryErrorUnion()
    {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the initializing thread gets the type while it is still being built
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Three slots because the nested error-or-nil union is spread into its two
                    // members here.
                    Type[] memberTypes = new Type[3];
                    ChatSystemMessageOrMemoryErrorUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    // Only two slots: the original list keeps the nested union as one entry.
                    Type[] originalMemberTypes = new Type[2];
                    ChatSystemMessageOrMemoryErrorUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatSystemMessage.get();
        memberTypes[1] = MemoryError.get();
        memberTypes[2] = PredefinedTypes.TYPE_NULL;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatSystemMessage.get();
        // This get() may build the nested union under the global lock this thread already holds.
        memberTypes[1] = MemoryErrorOrNullUnion.get();
    }
}
