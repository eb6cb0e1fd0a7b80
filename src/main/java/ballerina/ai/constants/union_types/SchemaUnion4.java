/*
 * Builds an unnamed runtime union declared as Schema or Reference. Its flattened member list holds
 * the twelve schema variants, while its original list keeps just Schema and Reference. The union
 * shell is created when the class loads. get() fills in both lists once, under the runtime's
 * global type-initializing lock, and returns the shell early when the same thread re-enters during
 * setup.
 */
package ballerina.ai.constants.union_types;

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
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai._1.constants.type_ref_types.StringSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class SchemaUnion4
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private SchemaUnion4() {
    }

    static {
        // Created up front because schema variants such as ArraySchema may refer back to this
        // union while they are being resolved.
        type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A schema variant calling back into this method on the setup thread receives the partly
        // built union instead of deadlocking on or repeating setup.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock so that a thread that waited does not overwrite lists
            // another thread has already attached.
            if (!initialized) {
                initializing = true;
                // Twelve entries: the twelve variants that Schema expands to, which already include
                // Reference. This size must match the index count in createMemberTypes.
                Type[] memberTypes = new Type[12];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                // Two entries, Schema and Reference, which is the union as declared rather than as
                // flattened.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * The order runs from the scalar schemas, through the array and object schemas and the
     * combinator schemas, to Reference last at index 11.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
        memberTypes[4] = ArraySchema.get();
        // Two object schema types, ObjectSchemaType1 and ObjectSchemaType2, take separate slots at
        // 5 and 6.
        memberTypes[5] = ObjectSchemaType1.get();
        memberTypes[6] = ObjectSchemaType2.get();
        memberTypes[7] = OneOfSchema.get();
        memberTypes[8] = AllOfSchema.get();
        memberTypes[9] = AnyOfSchema.get();
        memberTypes[10] = NotSchema.get();
        memberTypes[11] = Reference.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        // Schema is kept as a single reference here, even though its variants occupy indexes 0 to
        // 11 of the flattened members.
        originalMemberTypes[0] = Schema.get();
        // Reference is listed in the original union even though it also appears as flattened index
        // 11.
        originalMemberTypes[1] = Reference.get();
    }
}
