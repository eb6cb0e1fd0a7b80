/*
 * Builds, on first request, an unnamed two-member union of a chat interactive message array and a
 * memory error type, using the same double-checked, lock-guarded build as the other union classes.
 * Both member lists hold the same entries, and no readonly form is attached.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * This class is used for registering a static Ballerina union type.
 */
public class MemoryErrorOrArrayUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
        /**
         * The instance is final, so every get() returns this same object, and the build only sets
         * its members, once.
         */
        public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    private MemoryErrorOrArrayUnion() {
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
            if (!initialized) {
                initializing = true;
                // Size 2 matches the two slots that createMembers writes.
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
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // Read from a static field instead of a get() method. Java initializes the array's class
        // before this read, so the value comes from that class's static setup, not from a lazy
        // getter.
        types[0] = ChatInteractiveMessageArray.arrayType;
        types[1] = MemoryError.get();
    }

    /**
     * Same two entries in the same order as createMembers; neither list is derived from the other.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = ChatInteractiveMessageArray.arrayType;
        types[1] = MemoryError.get();
    }
}
