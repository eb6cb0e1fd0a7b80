/*
 * Defines a named union of six schema shapes (object, array, anyOf, oneOf, allOf and not), each
 * taken from the get() of its referenced type. get() fills the member and original member lists
 * under the runtime's global type-initializing lock. It ends by passing loadAnnotations to the
 * runtime, and loadAnnotations is the only place initialized is set.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.NotInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.OneOfInputSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class JsonInputSchema {
    private JsonInputSchema() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType jsonInputSchemaType = new BUnionType("JsonInputSchema", AiModule.aiModule, 6, true, 1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, jsonInputSchemaType);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return jsonInputSchemaType;
        }
        // A re-entrant call from the thread that is still building the members gets the partial type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return jsonInputSchemaType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Each referenced get() runs while this thread holds the lock, so a chain of
                // references that leads back here takes the re-entrant path and receives this
                // union before its members are set.
                Type[] memberTypes = new Type[6];
                createJsonInputSchemaMembers(memberTypes);
                jsonInputSchemaType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[6];
                createOriginalJsonInputSchemaMembers(originalMemberTypes);
                jsonInputSchemaType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations(JsonInputSchema::loadAnnotations);
            }
        } finally {
            // Released in finally so that a failure in any referenced get() does not leave the
            // global lock held for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return jsonInputSchemaType;
    }

    /**
     * The order fixes member positions: index 0 is the object schema and index 5 the not schema.
     * Both arrays must be sized six to match.
     */
    static void createJsonInputSchemaMembers(Type[] types) {
        types[0] = ObjectInputSchema.get();
        types[1] = ArrayInputSchema.get();
        types[2] = AnyOfInputSchema.get();
        types[3] = OneOfInputSchema.get();
        types[4] = AllOfInputSchema.get();
        types[5] = NotInputSchema.get();
    }

    /**
     * Holds the same six references as the member list, in a fresh array.
     */
    static void createOriginalJsonInputSchemaMembers(Type[] types) {
        types[0] = ObjectInputSchema.get();
        types[1] = ArrayInputSchema.get();
        types[2] = AnyOfInputSchema.get();
        types[3] = OneOfInputSchema.get();
        types[4] = AllOfInputSchema.get();
        types[5] = NotInputSchema.get();
    }
}
