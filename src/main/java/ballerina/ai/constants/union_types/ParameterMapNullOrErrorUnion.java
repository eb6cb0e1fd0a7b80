/*
 * Builds the one union written as a nested nil-able parameter map union plus error, and expands it
 * into a flat list on first use. The original list keeps two entries, the union from
 * ParameterMapOrNullUnion and error. The flat list spells out map<ParameterSchema>, nil and error.
 * Building runs once under the global type-initializing lock, guarded by the volatile flags.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ParameterSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code map<ParameterSchema>|()|error}.
 */
public class ParameterMapNullOrErrorUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ParameterMapNullOrErrorUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    5,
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
            // The flat list has three slots and the original list two: the two members of
            // ParameterMapOrNullUnion plus error give 2 + 1 = 3.
            unionType.setMemberTypes(createMembers(new Type[3]));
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

        // A new map type object is made here, separate from the one inside
        // ParameterMapOrNullUnion, although both are constrained to ParameterSchema.
        types[0] = new BMapType(ParameterSchema.get(), false);
        types[1] = PredefinedTypes.TYPE_NULL;
        types[2] = PredefinedTypes.TYPE_ERROR;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        // Calling the nested union's get completes that union first, on this thread, before it is
        // stored as a member.
        types[0] = ParameterMapOrNullUnion.get();
        types[1] = PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
