/*
 * Supplies a module-scoped union of the predefined error type and the Token reference type, built
 * once on demand. get() uses a volatile initialized flag as a lock-free fast path. Otherwise it
 * initializes under the global type-initialization lock, and the initializing flag lets a
 * re-entrant call on the same thread return the type before its members are complete.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Token;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorOrTokenUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0);

    private ErrorOrTokenUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        // Other threads block here until the setup finishes, including those that saw initializing
        // true without holding the lock. They then find initialized true and skip the work.
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                // Runs after both member lists are set and before initialized becomes true, still
                // inside the locked section.
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The predefined error type goes at index 0 and Token at index 1. Token.get() runs while
        // this thread holds the global lock and has initializing set.
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = Token.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = Token.get();
    }
}
