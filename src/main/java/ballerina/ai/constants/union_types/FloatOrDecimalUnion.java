/*
 * Lazily completes a shared union of the predefined float and decimal types. The BUnionType is
 * allocated at class load with no members. The first get() takes the runtime's global
 * type-initializing lock, stores the two-member list and an identical original list, loads type
 * annotations, and marks the type ready. Later calls then return it without locking.
 */
package ballerina.ai.constants.union_types;

public class FloatOrDecimalUnion {
    
    private FloatOrDecimalUnion() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Public and final, so callers can hold this reference before get() has populated it; only
     * get() ensures the members are set.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", ballerina.ai.constants.modules.AiModule.aiModule, 6, false, 32L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return FloatOrDecimalUnion.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return FloatOrDecimalUnion.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!FloatOrDecimalUnion.initialized) {
                // Set before any builder runs, so that a recursive get() from this thread returns
                // the partial type instead of entering this block a second time.
                FloatOrDecimalUnion.initializing = true;
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[2];
                createMembers(memberTypes);
                FloatOrDecimalUnion.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                FloatOrDecimalUnion.type.setOriginalMemberTypes(originalMemberTypes);
                // Runs while the lock is still held and before initialized is set, so the
                // lock-free path never sees the type without its annotations.
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                FloatOrDecimalUnion.initialized = true;
                FloatOrDecimalUnion.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return FloatOrDecimalUnion.type;
    }
    
    /**
     * Only predefined singletons are used here, so building this list makes no nested get() calls.
     */
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_FLOAT;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_DECIMAL;
    }
    
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_FLOAT;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_DECIMAL;
    }
    
}
