/*
 * Lazily fills in a shared runtime union type whose members are the predefined any and error
 * types. The public type field is created empty when the class loads. get() sets its member and
 * original member lists once under the global type-initialization lock, loads type annotations,
 * and then marks the type initialized, so later calls return it at once.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnyOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Constructed with a null module and no members. Its member lists are set only after a first
     * get() call has completed.
     */
    public static final BUnionType type = new BUnionType("", null, 1, false, 0);

    private AnyOrErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        // A thread that found initialized false waits here. The check inside then stops a second
        // thread from redoing setup that the first one already finished.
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
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // Written last, after both member lists and the annotations, so a thread taking
                // the unlocked fast path never sees a half-filled type.
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ANY;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ANY;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
