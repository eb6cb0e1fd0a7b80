/*
 * Gives out one shared union of the object, array and primitive input schema types, built when get
 * is first called. The flat and original member lists hold the same three types in the same order,
 * because the union is written with those three types directly. Building takes the global
 * type-initializing lock and rechecks the initialized flag. It then fills both lists, loads
 * annotations and only after that flags the type ready.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union type {@code ObjectInputSchema|ArrayInputSchema|PrimitiveInputSchema}.
 */
public class ObjectArrayPrimitiveInputUnion {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private  ObjectArrayPrimitiveInputUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    6,
                    false, 0);

    public static BUnionType get() {

        // Once initialized is true, the members are never set again, so no lock is needed to
        // return them.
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
            // Both arrays take three slots, matching the three entries each builder writes; each
            // builder fills its own array, so the flat and original lists are not the same array
            // object.
            unionType.setMemberTypes(createMembers(new Type[3]));
            unionType.setOriginalMemberTypes(createOriginalMembers(new Type[3]));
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
        types[2] = PrimitiveInputSchema.get();
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = ObjectInputSchema.get();
        types[1] = ArrayInputSchema.get();
        types[2] = PrimitiveInputSchema.get();
        return types;
    }
}
