/*
 * Defines the Schema union, whose members are twelve schema-shaped types: the four primitive
 * schemas, array, two object forms, oneOf, allOf, anyOf, not, and reference. It keeps two views.
 * The member list is flat, while the original list has eight entries and names the primitive group
 * and the object group as single references. get builds both lists lazily under the global
 * type-initializing lock and hands loadAnnotations to TypeInitializer to finish. Each member comes
 * from its own type's get, so any member whose construction reaches Schema on this thread receives
 * this same, still incomplete union.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfSchema;
import ballerina.ai._1.constants.type_ref_types.ArraySchema;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.NotSchema;
import ballerina.ai._1.constants.type_ref_types.NumberSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType1;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType2;
import ballerina.ai._1.constants.type_ref_types.OneOfSchema;
import ballerina.ai._1.constants.type_ref_types.Reference;
import ballerina.ai._1.constants.type_ref_types.StringSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Schema {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private Schema() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created once when the class loads, so its identity is fixed before the member types are
     * built.
     */
    public static final BUnionType type = new BUnionType("Schema", AiModule.aiModule, 6, true, 1);

    public static BUnionType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // The member count is 12 while the original count is 8. One original entry
                    // becomes the four primitive schemas and another becomes two object schema
                    // types, so 8 - 2 + 4 + 2 = 12.
                    Type[] memberTypes = new Type[12];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    Type[] originalMemberTypes = new Type[8];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(Schema::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        // These first four are in the same order as the primitive-schema union in this package,
        // and they replace the single entry at index 0 of the original list.
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
        memberTypes[4] = ArraySchema.get();
        // These two occupy the place of the single ObjectSchema entry in the original list.
        memberTypes[5] = ObjectSchemaType1.get();
        memberTypes[6] = ObjectSchemaType2.get();
        memberTypes[7] = OneOfSchema.get();
        memberTypes[8] = AllOfSchema.get();
        memberTypes[9] = AnyOfSchema.get();
        memberTypes[10] = NotSchema.get();
        memberTypes[11] = Reference.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // The fully qualified name is needed because a class with the same simple name exists in
        // this package; this one comes from the type-reference package.
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.PrimitiveTypeSchema.get();
        memberTypes[1] = ArraySchema.get();
        // This is also fully qualified, as a type reference and not one of the object schema types
        // used in the flat member list.
        memberTypes[2] = ballerina.ai._1.constants.type_ref_types.ObjectSchema.get();
        memberTypes[3] = OneOfSchema.get();
        memberTypes[4] = AllOfSchema.get();
        memberTypes[5] = AnyOfSchema.get();
        memberTypes[6] = NotSchema.get();
        memberTypes[7] = Reference.get();
    }
}
