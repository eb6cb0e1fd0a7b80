/*
 * Builds, on first request, the named union of the trim overflow handler configuration type and an
 * overflow handler function type. It uses the same double-checked, lock-guarded build as the other
 * union classes. Its member at index 0 is the same type that OverflowHandlerConfigUnion also
 * places at index 0.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerFunction;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class OverflowHandlerUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
        /**
         * A single instance that never changes identity; callers that take it through get() after
         * the build see both members set.
         */
        public static final BUnionType type = new BUnionType("OverflowHandler", AiModule.aiModule, 0, false, 0L);

    private OverflowHandlerUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A second check under the lock: the first thread to get here builds, and later
            // threads find initialized true and go straight to unlocking.
            if (!initialized) {
                initializing = true;
                Type[] types = new Type[2];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Unlocking in finally keeps the global lock from staying held if a member's get()
            // throws; the union then stays unbuilt, and the next call tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // Index 0 is a configuration record type and index 1 a function type;
        // createOriginalMembers must keep the same order.
        types[0] = TrimOverflowHandlerConfiguration.get();
        types[1] = OverflowHandlerFunction.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = TrimOverflowHandlerConfiguration.get();
        types[1] = OverflowHandlerFunction.get();
    }
}
