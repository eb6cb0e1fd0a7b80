/*
 * Builds, on first request, a runtime union of two array types taken from DocumentArray and
 * ChunkArray, scoped to AiModule.aiModule. get() returns the shared type field at once when
 * initialized is set. Otherwise it takes the global type-initialization lock, fills both member
 * lists from the static array fields, loads type annotations and sets the flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayPairUnion2 {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0);

    private ArrayPairUnion2() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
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
                initialized = true;
                initializing = false;
            }
        } finally {
            // If filling a member list throws, the lock is still released here and initialized
            // stays false, so the next get() call runs the setup again.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Reads the arrayType fields directly rather than through a get() call. The array must have at
     * least two slots, since indices 0 and 1 are written.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai.constants.array_types.DocumentArray.arrayType;

        memberTypes[1] = ballerina.ai.constants.array_types.ChunkArray.arrayType;
    }

    /**
     * Fills a separately allocated array with the same two entries, so the member and original
     * member lists are different array objects.
     */
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai.constants.array_types.DocumentArray.arrayType;

        memberTypes[1] = ballerina.ai.constants.array_types.ChunkArray.arrayType;
    }
}
