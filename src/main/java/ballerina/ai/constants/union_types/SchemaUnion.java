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

/**
 * Union whose flattened members list every schema kind, while its declared members are only
 * boolean and Schema.
 */
public class SchemaUnion {
    private static volatile boolean initialized;
    
    private static volatile boolean initializing;
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    
    private SchemaUnion() {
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
                BUnionType type = SchemaUnion.type;
                // Thirteen flattened members against two declared ones; each size must match the
                // slots its createX method fills, zero through twelve and zero through one.
                Type[] memberTypes = new Type[(int)13L];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[(int)2L];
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
    
    static void createMembers(Type[] types) {
        // Boolean stays first in both lists; the remaining twelve entries are the expansion of
        // Schema.
        types[(int)0L] = PredefinedTypes.TYPE_BOOLEAN;
        // Each schema type is fetched through get(), and many may refer back to this union; while
        // building, they receive this partial instance via the initializing check.
        types[(int)1L] = IntegerSchema.get();
        types[(int)2L] = NumberSchema.get();
        types[(int)3L] = StringSchema.get();
        types[(int)4L] = BooleanSchema.get();
        types[(int)5L] = ArraySchema.get();
        types[(int)6L] = ObjectSchemaType1.get();
        types[(int)7L] = ObjectSchemaType2.get();
        types[(int)8L] = OneOfSchema.get();
        types[(int)9L] = AllOfSchema.get();
        types[(int)10L] = AnyOfSchema.get();
        types[(int)11L] = NotSchema.get();
        // Reference is the last of the twelve expanded schema members; adding a kind means growing
        // the array from 13.
        types[(int)12L] = Reference.get();
    }
    
    static void createOriginalMembers(Type[] types) {
        types[(int)0L] = PredefinedTypes.TYPE_BOOLEAN;
        // Schema stands in for the twelve kinds listed in createMembers, giving two declared
        // members.
        types[(int)1L] = Schema.get();
    }
}
