/*
 * Lazily builds a shared runtime union of the chat assistant message type and string. The union
 * object exists from class loading but has no members until get() is first called. That call takes
 * the runtime's global type-initializing lock, writes both member lists, loads type annotations,
 * then raises the initialized flag. Later calls return the instance at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AssistantMessageOrStringUnion {

    /**
     * Once true, get() returns immediately; it is written last so readers see the completed
     * members.
     */
    private static volatile boolean initialized;
    /**
     * Allows a re-entrant get() on the building thread to skip relocking.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private AssistantMessageOrStringUnion()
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
                // Another thread may have built the type while this one waited for the lock, so
                // the flag is rechecked.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Two slots, matching the two entries the create methods write.
                    Type[] memberTypes = new Type[2];
                    AssistantMessageOrStringUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    AssistantMessageOrStringUnion.createOriginalMemberTypes(originalMemberTypes);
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
        // The assistant message type comes from its own get(), which may build it on first use.
        memberTypes[0] = ChatAssistantMessage.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatAssistantMessage.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
    }
}
