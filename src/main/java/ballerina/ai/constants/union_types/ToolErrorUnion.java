/*
 * Builds, on first use, a union of two error types, ToolNotFoundError and ToolInvalidInputError,
 * with no plain error member. Its constructor passes 32L as the last argument where the other
 * unions in this package pass 0L. get() takes the global type-initializing lock, fills the member
 * and original-member lists, loads annotations, and then sets the volatile initialized flag. Once
 * set, calls return without locking. A re-entrant call from the building thread returns the partly
 * built union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ToolInvalidInputError;
import ballerina.ai._1.constants.type_ref_types.ToolNotFoundError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ToolErrorUnion {

    /**
     * Set after everything else in the build, so seeing true means the members and annotations are
     * done.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks the build window; outside it, a thread holding the global lock for another type still
     * goes through the normal path.
     */
    private static volatile boolean initializing = false;
    /**
     * Exists with no members until get() completes the first build.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);

    private ToolErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Waiting threads pass the re-check below and return the finished union.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Slot 0 is the not-found error type and slot 1 the invalid-input error
                        // type.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Annotations load under the lock before the ready flag.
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
     * Both error types are fetched through their own get() calls, which run on this thread while
     * the global lock is held.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ToolNotFoundError.get();
        memberTypes[1] = ToolInvalidInputError.get();
    }

    /**
     * Same two error types in the same order as createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ToolNotFoundError.get();
        originalMemberTypes[1] = ToolInvalidInputError.get();
    }
}
