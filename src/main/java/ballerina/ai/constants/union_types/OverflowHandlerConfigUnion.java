/*
 * Builds, on first request, the named union of the trim and model-assisted overflow handler
 * configuration types. It uses the same double-checked, lock-guarded build as the other union
 * classes, with identical flattened and declared member lists and no readonly form.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ModelAssistedOverflowHandlerConfiguration;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class OverflowHandlerConfigUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
        /**
         * Created at class load with no members. get() sets them once and then returns this same
         * object to every caller.
         */
        public static final BUnionType type = new BUnionType("OverflowHandlerConfiguration", AiModule.aiModule, 0, false, 1L);

    private OverflowHandlerConfigUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Reached only by a nested call on the thread doing the build, such as one coming back
            // from a member's get(). It returns the instance before its members are set, instead
            // of building again.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] types = new Type[2];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // Runs before initialized is set, so a caller on another thread never sees the
                // union before this step completes.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // Member order is fixed: the trim configuration at index 0 and the model-assisted one at
        // index 1, matching createOriginalMembers.
        types[0] = TrimOverflowHandlerConfiguration.get();
        types[1] = ModelAssistedOverflowHandlerConfiguration.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = TrimOverflowHandlerConfiguration.get();
        types[1] = ModelAssistedOverflowHandlerConfiguration.get();
    }
}
