/*
 * Holds the single union type written as JsonSubSchema|error and completes it lazily on the first
 * get. It records two views of the members: a flat list of eight schema types plus error, and the
 * list as written, JsonSubSchema and error. Building happens once under the global
 * type-initializing lock; after that, the volatile flag lets get return with no locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.ConstantValueSchema;
import ballerina.ai._1.constants.type_ref_types.JsonSubSchema;
import ballerina.ai._1.constants.type_ref_types.NotInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.OneOfInputSchema;
import ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code JsonSubSchema|error}.
 */
public class InputSchemaUnion {

    /**
     * Written true only after both member lists and the annotations are set, and before
     * initializing is cleared, so no reader sees both flags false between the two writes.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  InputSchemaUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    4,
                    false, 0);

    public static BUnionType get() {

        if(initialized) {
            return unionType;
        }
        // A recursive call from the initializing thread gets the type still being built
        if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return unionType;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return unionType;
            }
            initializing = true;
            // The flat list needs nine slots, one per entry createMembers writes, while the
            // original list needs two; changing either builder means changing its array length to
            // match.
            unionType.setMemberTypes(createMembers(new Type[9]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static Type[] createMembers(Type[] types) {

        types[0] = ObjectInputSchema.get();
        types[1] = ArrayInputSchema.get();
        types[2] = AnyOfInputSchema.get();
        types[3] = OneOfInputSchema.get();
        types[4] = AllOfInputSchema.get();
        types[5] = NotInputSchema.get();
        types[6] = PrimitiveInputSchema.get();
        types[7] = ConstantValueSchema.get();
        // Error comes last in the flat list, after the eight schema types, matching its place
        // after JsonSubSchema in the original list.
        types[8] = PredefinedTypes.TYPE_ERROR;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = JsonSubSchema.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
