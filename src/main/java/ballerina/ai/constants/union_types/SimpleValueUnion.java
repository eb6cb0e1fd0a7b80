/*
 * Lazily completes a shared union of six predefined types: string, int, float, decimal, boolean
 * and nil. The BUnionType is allocated at class load. The first get() fills both member lists
 * under the runtime's global type-initializing lock, loads annotations, and then sets the volatile
 * ready flag. No nested type builds run, because every member is a predefined singleton.
 */
package ballerina.ai.constants.union_types;

public class SimpleValueUnion {
    
    private SimpleValueUnion() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Public and final, and empty until get() runs, so reading this field directly may give a type
     * with no members.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", ballerina.ai.constants.modules.AiModule.aiModule, 7, false, 32L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return SimpleValueUnion.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return SimpleValueUnion.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Only the first thread to hold the lock while initialized is false runs the build;
            // later arrivals find it done.
            if (!SimpleValueUnion.initialized) {
                SimpleValueUnion.initializing = true;
                // Six slots, one per predefined type. Adding a type means growing both arrays and
                // both builders together.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[6];
                createMembers(memberTypes);
                SimpleValueUnion.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[6];
                createOriginalMembers(originalMemberTypes);
                SimpleValueUnion.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                SimpleValueUnion.initialized = true;
                SimpleValueUnion.initializing = false;
            }
        } finally {
            // The finally block releases the lock whether or not the build succeeded.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return SimpleValueUnion.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // The order is string, int, float, decimal, boolean, then nil, and the original list
        // repeats it index for index.
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT;
        types[2] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_FLOAT;
        types[3] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_DECIMAL;
        types[4] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN;
        // TYPE_NULL adds nil to the union's accepted values.
        types[5] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL;
    }
    
    /**
     * Built from the same predefined singletons, so the two lists hold identical objects in
     * identical slots.
     */
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT;
        types[2] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_FLOAT;
        types[3] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_DECIMAL;
        types[4] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN;
        types[5] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL;
    }
    
}
