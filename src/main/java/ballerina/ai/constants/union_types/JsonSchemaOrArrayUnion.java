/*
 * Lazily completes a shared union of the JsonSchema and JsonArraySchema reference types. The
 * object exists from class load with no members. The first get() fills in both member lists and
 * the annotations under the runtime's global type-initializing lock, then sets the volatile flag
 * that lets later calls skip the lock. The member list and the original list are identical.
 */
package ballerina.ai.constants.union_types;

public class JsonSchemaOrArrayUnion {
    
    private JsonSchemaOrArrayUnion() {}
    
    private static volatile boolean initialized = false;
    /**
     * Set while this class's members are being built; together with the lock-ownership check, it
     * lets only the building thread take the early return.
     */
    private static volatile boolean initializing = false;
    public static final io.ballerina.runtime.internal.types.BUnionType type = new io.ballerina.runtime.internal.types.BUnionType("", ballerina.ai.constants.modules.AiModule.aiModule, 6, false, 0L);
    
    public static io.ballerina.runtime.internal.types.BUnionType get() {
        if (initialized) {
            return JsonSchemaOrArrayUnion.type;
        }
        // A re-entrant call from the initializing thread gets the partially built type
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return JsonSchemaOrArrayUnion.type;
        }
        // The lock is global, so threads also wait here while any other type guarded by it is
        // being built.
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!JsonSchemaOrArrayUnion.initialized) {
                JsonSchemaOrArrayUnion.initializing = true;
                // Two slots, written at indexes 0 and 1 by createMembers.
                io.ballerina.runtime.api.types.Type[] memberTypes = new io.ballerina.runtime.api.types.Type[2];
                createMembers(memberTypes);
                JsonSchemaOrArrayUnion.type.setMemberTypes(memberTypes);
                io.ballerina.runtime.api.types.Type[] originalMemberTypes = new io.ballerina.runtime.api.types.Type[2];
                createOriginalMembers(originalMemberTypes);
                JsonSchemaOrArrayUnion.type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                JsonSchemaOrArrayUnion.initialized = true;
                JsonSchemaOrArrayUnion.initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return JsonSchemaOrArrayUnion.type;
    }
    
    static void createMembers(io.ballerina.runtime.api.types.Type[] types) {
        // These calls return reference types, unlike JsonSchemaUnion2, which uses the record types
        // of the same names.
        types[0] = ballerina.ai._1.constants.type_ref_types.JsonSchema.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.JsonArraySchema.get();
    }
    
    static void createOriginalMembers(io.ballerina.runtime.api.types.Type[] types) {
        types[0] = ballerina.ai._1.constants.type_ref_types.JsonSchema.get();
        types[1] = ballerina.ai._1.constants.type_ref_types.JsonArraySchema.get();
    }
    
}
