/*
 * Lazily fills a shared named union whose four members are the integer, number, string and boolean
 * schema reference types. On the first get(), under the runtime's global type lock, it builds two
 * four-slot arrays through the helpers and installs them as the member and original-member lists.
 * Only then does it mark itself initialized. Later calls return the same object with no locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.NumberSchema;
import ballerina.ai._1.constants.type_ref_types.StringSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PrimitiveTypeSchemaUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("PrimitiveTypeSchema", AiModule.aiModule,
                                                          6, false, 1L);

    private PrimitiveTypeSchemaUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // isHeldByCurrentThread is true only for the thread running setup. A nested call reached
        // through one of the schema references therefore gets the union back at once, while other
        // threads fall through and wait on the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = PrimitiveTypeSchemaUnion.type;
                Type[] memberTypes = new Type[4];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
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

    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = IntegerSchema.get();
        bTypes[1] = NumberSchema.get();
        bTypes[2] = StringSchema.get();
        bTypes[3] = BooleanSchema.get();
    }

    /**
     * Must list the same members in the same order as createMemberTypes, written into a fresh
     * array.
     */
    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = IntegerSchema.get();
        bTypes[1] = NumberSchema.get();
        bTypes[2] = StringSchema.get();
        bTypes[3] = BooleanSchema.get();
    }
}
