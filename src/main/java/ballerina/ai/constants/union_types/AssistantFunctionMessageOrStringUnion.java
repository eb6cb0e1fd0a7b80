/*
 * Lazily fills in a shared runtime union of the chat assistant message type, the chat function
 * message type and string. get() runs a single build under the runtime's global type-initializing
 * lock: it writes the flattened member list, then the original member list, then loads type
 * annotations, and finally marks the type initialized. Callers on other threads block on the lock
 * until the build completes.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai._1.constants.type_ref_types.ChatFunctionMessage;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AssistantFunctionMessageOrStringUnion {

    /**
     * Volatile and written last, so a thread that reads it as true also sees the member lists and
     * annotations written before it.
     */
    private static volatile boolean initialized;
    /**
     * Lets the thread already building skip relocking when a member type's initialization calls
     * back into get().
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private AssistantFunctionMessageOrStringUnion()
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
                    // Sized to three because the create methods write exactly slots 0 to 2.
                    Type[] memberTypes = new Type[3];
                    AssistantFunctionMessageOrStringUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[3];
                    AssistantFunctionMessageOrStringUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                // The lock is released even if a member lookup throws; initialized then stays
                // false, so a later call repeats the build.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        // Each get() here may itself build that message type under the same global lock.
        memberTypes[0] = ChatAssistantMessage.get();
        memberTypes[1] = ChatFunctionMessage.get();
        memberTypes[2] = PredefinedTypes.TYPE_STRING;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatAssistantMessage.get();
        memberTypes[1] = ChatFunctionMessage.get();
        memberTypes[2] = PredefinedTypes.TYPE_STRING;
    }
}
