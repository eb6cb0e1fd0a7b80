/*
 * Lazily completes a shared union of the JsonSchema record type, the JsonArraySchema record type
 * and a json-valued map. The first get() takes the runtime's global type-initializing lock, builds
 * both three-member lists in the same order, loads annotations and marks the type ready. Later
 * calls return the same object without locking. Nested record get() calls run while this thread
 * holds the lock.
 */
package ballerina.ai.constants.union_types;

public class JsonSchemaUnion2 {
    
    private JsonSchemaUnion2() {}
    
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * The module argument is null and the name is empty, unlike the unions in this package built
     * with aiModule.
     */
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", null, 6, false, 0L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return JsonSchemaUnion2.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return JsonSchemaUnion2.type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!JsonSchemaUnion2.initialized) {
                JsonSchemaUnion2.initializing = true;
                // Three slots: the two record types, then the json map.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[3];
                createMembers(memberTypes);
                JsonSchemaUnion2.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[3];
                createOriginalMembers(originalMemberTypes);
                JsonSchemaUnion2.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                JsonSchemaUnion2.initialized = true;
                JsonSchemaUnion2.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return JsonSchemaUnion2.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // Record types from the record_types package, not the reference types used by
        // JsonSchemaOrArrayUnion.
        types[0] = ballerina.ai._1.types.record_types.JsonSchema.get();
        types[1] = ballerina.ai._1.types.record_types.JsonArraySchema.get();
        // Each builder call creates a new map-of-json object, so the original list below ends up
        // holding a separate one.
        types[2] = new io.ballerina.runtime.internal.types.BMapType(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON, false);
    }
    
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.types.record_types.JsonSchema.get();
        types[1] = ballerina.ai._1.types.record_types.JsonArraySchema.get();
        types[2] = new io.ballerina.runtime.internal.types.BMapType(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON, false);
    }
    
}
