/*
 * Lazily assembles the union given in the field's doc comment: two schema types, a map constrained
 * to json, and the ai Error type. Callers use get, which builds the member list and an identical
 * original member list under the runtime-wide type-initialization lock, then loads type
 * annotations and marks the type finished. Member types come from other classes' get methods,
 * which run while this lock is held.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.JsonArraySchema;
import ballerina.ai._1.constants.type_ref_types.JsonSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonSchemaUnion {
    private JsonSchemaUnion() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * "ai:JsonSchema|ai:JsonArraySchema|map<json>|ai:Error"
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    @SuppressWarnings("unchecked")
    public static BUnionType get() {
        // fast path: already initialized
        if (initialized) {
            return unionType;
        }

        // reentrancy: during init, re-entrant calls on the same thread return the partially-initialized type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Hands back the unfinished object to a re-entrant caller on the building thread, for
            // instance if a member getter called during the build leads back to this method.
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                // Set only after loadTypeAnnotations returns; if any builder throws, the finally
                // still releases the lock and this stays false, so a later call retries the build.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    @SuppressWarnings("unchecked")
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = JsonSchema.get();
        memberTypes[1] = JsonArraySchema.get();
        // A new map type is constructed on each call, so the member and original lists hold two
        // distinct objects with the same json constraint.
        memberTypes[2] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        memberTypes[3] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = JsonSchema.get();
        originalMemberTypes[1] = JsonArraySchema.get();
        originalMemberTypes[2] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        originalMemberTypes[3] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
