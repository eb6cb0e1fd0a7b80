/*
 * Lazily completes a shared union of a json-valued map and the Error reference type. get() checks
 * the volatile ready flag; if it is false, get() takes the runtime's global type-initializing lock
 * and checks again. It then fills the member list, the original member list and the annotations,
 * in that order, before marking the type ready. Every later call returns the same BUnionType
 * object.
 */
package ballerina.ai.constants.union_types;

public class JsonMapOrErrorUnion {
    
    private JsonMapOrErrorUnion() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", ballerina.ai.constants.modules.AiModule.aiModule, 4, false, 0L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return JsonMapOrErrorUnion.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return JsonMapOrErrorUnion.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!JsonMapOrErrorUnion.initialized) {
                JsonMapOrErrorUnion.initializing = true;
                // The length must equal the highest index written by createMembers plus one: a
                // shorter array throws ArrayIndexOutOfBoundsException, and a longer one leaves a
                // null member.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[2];
                createMembers(memberTypes);
                JsonMapOrErrorUnion.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                JsonMapOrErrorUnion.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                JsonMapOrErrorUnion.initialized = true;
                JsonMapOrErrorUnion.initializing = false;
            }
        } finally {
            // Released in finally so that a failed build does not leave other threads blocked;
            // because initialized is then still false, the next get() tries again.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return JsonMapOrErrorUnion.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // Each builder constructs its own BMapType, so the two lists hold separate map objects
        // built the same way, while Error.get() yields one shared object for both.
        types[0] = new io.ballerina.runtime.internal.types.BMapType(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON, false);
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = new io.ballerina.runtime.internal.types.BMapType(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON, false);
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    
}
