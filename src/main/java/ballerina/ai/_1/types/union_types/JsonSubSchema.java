/*
 * Defines a named union of schemas with two member lists. The member list is flat, with eight
 * shapes: the six input-schema shapes plus the primitive and constant-value schemas. The original
 * member list keeps three entries, with the input-schema union as a single referenced type. Under
 * the runtime's global type-initializing lock, get() builds both lists, attaches an immutable form
 * and finishes by passing loadAnnotations to the runtime.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.ConstantValueSchema;
import ballerina.ai._1.constants.type_ref_types.NotInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.OneOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class JsonSubSchema {
    private JsonSubSchema() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType jsonSubSchemaType = new BUnionType("JsonSubSchema", AiModule.aiModule, 6, true, 1L);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, jsonSubSchemaType);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return jsonSubSchemaType;
        }
        // A re-entrant call from the thread that is still building the members gets the partial type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return jsonSubSchemaType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The two arrays differ in length, eight flattened members here and three as
                // declared below; each must match the slots its create method writes.
                Type[] memberTypes = new Type[8];
                createJsonSubSchemaMembers(memberTypes);
                jsonSubSchemaType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalJsonSubSchemaMembers(originalMemberTypes);
                jsonSubSchemaType.setOriginalMemberTypes(originalMemberTypes);
                Module module = AiModule.aiModule;
                // The immutable form is the intersection of the referenced type with readonly.
                Type[] constituentTypes = new Type[2];
                // Fully qualified because this class has the same simple name. This referenced
                // get() runs under the held lock, so a path that leads back here receives the
                // partial union.
                constituentTypes[0] = ballerina.ai._1.constants.type_ref_types.JsonSubSchema.get();
                constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
                // The intersection gets an empty name and uses
                // _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get() as its effective
                // type.
                jsonSubSchemaType
                        .setImmutableType(new BIntersectionType("", module, constituentTypes,
                        _ballerina_0047ai_00581_0058JsonSubSchema___readonly_.get(), 6,
                        true));
                TypeInitializer.loadTypeAnnotations(JsonSubSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return jsonSubSchemaType;
    }

    /**
     * Indexes 6 and 7 hold the primitive and constant-value schemas, which the original list keeps
     * at indexes 1 and 2.
     */
    static void createJsonSubSchemaMembers(Type[] types) {
        types[0] = ObjectInputSchema.get();
        types[1] = ArrayInputSchema.get();
        types[2] = AnyOfInputSchema.get();
        types[3] = OneOfInputSchema.get();
        types[4] = AllOfInputSchema.get();
        types[5] = NotInputSchema.get();
        types[6] = PrimitiveInputSchema.get();
        types[7] = ConstantValueSchema.get();
    }

    static void createOriginalJsonSubSchemaMembers(Type[] types) {
        // Fully qualified because a class named JsonInputSchema also exists in this package; this
        // one entry stands for the six shapes at indexes 0 to 5 of the member list.
        types[0] = ballerina.ai._1.constants.type_ref_types.JsonInputSchema.get();
        types[1] = PrimitiveInputSchema.get();
        types[2] = ConstantValueSchema.get();
    }
}
