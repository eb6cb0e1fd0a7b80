/*
 * Lazily builds a union of three vector shapes: the float array type from FloatArray, and the
 * SparseVector and HybridVector record types. As in AnyOrErrorUnion, its type is constructed with
 * a null module. get() returns at once when initialized is set, and returns early for a nested
 * call on the initializing thread. Otherwise it runs a locked, rechecked setup of both member
 * lists, followed by annotation loading.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types.HybridVector;
import ballerina.ai._1.types.record_types.SparseVector;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class VectorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", null, 6, false, 0);

    private VectorUnion() {}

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

                // Both lists take three entries, because the create methods write indices 0, 1 and
                // 2.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Returned even when the setup was skipped because another thread finished it while this
        // one waited for the lock.
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // The float array comes from a static field and needs no get() call. The two record types
        // are resolved through get() while the lock is held.
        memberTypes[0] = ballerina.ai.constants.array_types.FloatArray.arrayType;

        memberTypes[1] = SparseVector.get();

        memberTypes[2] = HybridVector.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai.constants.array_types.FloatArray.arrayType;

        memberTypes[1] = SparseVector.get();

        memberTypes[2] = HybridVector.get();
    }
}
