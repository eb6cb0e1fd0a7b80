/*
 * Builds an unnamed union whose member list holds seventeen schema and component types, while its
 * original member list holds only ComponentType and Reference. Both lists are attached once,
 * inside get(), under the runtime's global type-initializing lock. Every member is fetched through
 * its own get(), so building this union can start the initialization of each listed type.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfSchema;
import ballerina.ai._1.constants.type_ref_types.ArraySchema;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.ComponentType;
import ballerina.ai._1.constants.type_ref_types.Header;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.NotSchema;
import ballerina.ai._1.constants.type_ref_types.NumberSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType1;
import ballerina.ai._1.constants.type_ref_types.ObjectSchemaType2;
import ballerina.ai._1.constants.type_ref_types.OneOfSchema;
import ballerina.ai._1.constants.type_ref_types.Parameter;
import ballerina.ai._1.constants.type_ref_types.PathItem;
import ballerina.ai._1.constants.type_ref_types.Reference;
import ballerina.ai._1.constants.type_ref_types.RequestBody;
import ballerina.ai._1.constants.type_ref_types.Response;
import ballerina.ai._1.constants.type_ref_types.StringSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class SchemaUnion2 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private SchemaUnion2() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Seventeen member get() calls run inside the build, and if any of them leads back here on
        // this thread, this check answers it with the partly built union.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType localType = type;
            Type[] memberTypes = new Type[17];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            // The original-member array is sized 2 while the member array is 17, so each size
            // follows its own builder; createOriginalMembers writing a third slot would throw
            // ArrayIndexOutOfBoundsException.
            Type[] originalMemberTypes = new Type[2];
            createOriginalMembers(originalMemberTypes);
            localType.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * Lists ComponentType's members expanded out; adding a member means growing the array
     * allocated in get().
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
        memberTypes[4] = ArraySchema.get();
        memberTypes[5] = ObjectSchemaType1.get();
        memberTypes[6] = ObjectSchemaType2.get();
        memberTypes[7] = OneOfSchema.get();
        memberTypes[8] = AllOfSchema.get();
        memberTypes[9] = AnyOfSchema.get();
        memberTypes[10] = NotSchema.get();
        // Reference sits at index 11 in the expanded list and also appears as its own entry among
        // the original members.
        memberTypes[11] = Reference.get();
        // Indexes 12 to 16 hold the response, parameter, request body, header and path-item types,
        // after the schema and reference entries.
        memberTypes[12] = Response.get();
        memberTypes[13] = Parameter.get();
        memberTypes[14] = RequestBody.get();
        memberTypes[15] = Header.get();
        memberTypes[16] = PathItem.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // ComponentType stays a single unexpanded entry at index 0, and Reference follows at index
        // 1.
        memberTypes[0] = ComponentType.get();
        memberTypes[1] = Reference.get();
    }
}
