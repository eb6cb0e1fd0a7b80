/*
 * Builds on first request an unnamed AI-module union of three members: JsonSchema,
 * JsonArraySchema, and a map type whose values are constrained to json. get() installs member and
 * original-member arrays with the same three entries in the same order under the global
 * type-initializing lock, then flags the union ready.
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

public class JsonSchemaUnionType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type =
            new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private JsonSchemaUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entry from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // Three slots, matching the three assignments in each create method.
                Type[] members = new Type[3];
                createMembers(members);
                t.setMemberTypes(members);
                Type[] originalMembers = new Type[3];
                createOriginalMembers(originalMembers);
                t.setOriginalMemberTypes(originalMembers);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] type) {
        {
            // JsonSchema and JsonArraySchema come from their getters, which run while this thread
            // holds the type-initializing lock.
            type[0] = JsonSchema.get();
        }
        {
            type[1] = JsonArraySchema.get();
        }
        {
            // Each call builds a new map type object. The member and original-member arrays
            // therefore hold separate but equivalent map types.
            type[2] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        }
    }

    static void createOriginalMembers(Type[] type) {
        {
            type[0] = JsonSchema.get();
        }
        {
            type[1] = JsonArraySchema.get();
        }
        {
            type[2] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        }
    }
}
