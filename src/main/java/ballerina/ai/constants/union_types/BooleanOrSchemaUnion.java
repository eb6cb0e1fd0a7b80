/*
 * Provides the runtime union of boolean and the schema types, built once by get() under the global
 * type lock. It keeps two member lists that differ. The flattened list names boolean plus twelve
 * schema-related types one by one, while the original list holds only boolean and the Schema
 * reference. Each of those types is obtained through its own get(), so building this union can
 * start their initialization on the same thread while the lock is held.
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

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class BooleanOrSchemaUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private BooleanOrSchemaUnion() {
    }
    
    public static BUnionType get() {
        if (initialized)
            return type; 
        // A recursive reference while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
            return type; 
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = BooleanOrSchemaUnion.type;
                // Thirteen slots: index 0 holds boolean and indexes 1 to 12 hold the schema
                // variants, so this size has to stay in step with createMembers.
                Type[] memberTypes = new Type[13];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                // Only two slots here, because the original list keeps Schema as one member
                // instead of its expanded forms.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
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
     * The order of the assignments fixes the member order the runtime sees, and adding a schema
     * type needs a new slot here and a larger array in get().
     */
    static void createMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_BOOLEAN;
        types[1] = IntegerSchema.get();
        types[2] = NumberSchema.get();
        types[3] = StringSchema.get();
        types[4] = BooleanSchema.get();
        types[5] = ArraySchema.get();
        types[6] = ObjectSchemaType1.get();
        types[7] = ObjectSchemaType2.get();
        types[8] = OneOfSchema.get();
        types[9] = AllOfSchema.get();
        types[10] = AnyOfSchema.get();
        types[11] = NotSchema.get();
        types[12] = Reference.get();
    }
    
    /**
     * Keeps the two-member form; this list is set separately from the flattened one and is not
     * derived from it.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_BOOLEAN;
        types[1] = Schema.get();
    }
}
