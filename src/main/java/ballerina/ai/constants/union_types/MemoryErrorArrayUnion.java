/*
 * Completes, on first use, a union of the MemoryError type and the ChatMessage array type. The
 * union object is created at class load with no members. get() takes the global type-initializing
 * lock, fills the member and original-member lists, loads annotations, and then sets a volatile
 * flag. That flag lets later callers skip the lock. A call that comes back into get() on the
 * building thread gets the unfinished union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class MemoryErrorArrayUnion {

    /**
     * Written after annotations load; unlocked readers that see true can rely on the members being
     * set.
     */
    private static volatile boolean initialized = false;
    /**
     * Stays true only while the locked block below runs on the thread that owns the lock.
     */
    private static volatile boolean initializing = false;
    /**
     * The reference callers receive; it is filled in place rather than replaced, so it stays the
     * same object before and after the build.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    private MemoryErrorArrayUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // A second thread waits here; after unlock, the initialized check stops it from
                // building the members again.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Slot 0 holds the MemoryError type and slot 1 the chat-message array
                        // type.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Kept inside the lock and before the ready flag, as part of the one-time
                        // build.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }

    /**
     * MemoryError is built through its get(), while the array type is read from a static field as
     * it stands at this point.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = MemoryError.get();
        memberTypes[1] = ChatMessageArray.arrayType;
    }

    /**
     * Duplicates the createMembers entries in the same order.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = MemoryError.get();
        originalMemberTypes[1] = ChatMessageArray.arrayType;
    }
}
