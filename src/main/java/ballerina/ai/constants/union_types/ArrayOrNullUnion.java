/*
 * Builds, on first request, a runtime union of the array type held by ParameterOrReferenceArray
 * and nil, and then hands out that one shared object. The type object exists from class load with
 * no members. get fills in its member lists under the global type-initializing lock and loads
 * annotations. The two volatile flags let later calls skip the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ParameterOrReferenceArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Lazily initialized anonymous union of an array type and {@code ()}.
 */
public class ArrayOrNullUnion {

    /**
     * Set only after the members and annotations are in place, so a true value means the union is
     * complete and get can return without locking.
     */
    private static volatile boolean initialized = false;

    /**
     * True while the lock holder is filling in the members; it separates a re-entrant call on that
     * thread from a first call by another thread.
     */
    private static volatile boolean initializing = false;

    private  ArrayOrNullUnion() {

    }

    public static final BUnionType unionType =
            new BUnionType("",
                    AiModule.aiModule,
                    7,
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
            unionType.setMemberTypes(createMembers(new Type[2]));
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

        types[0] = ParameterOrReferenceArray.arrayType;
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {

        types[0] = ParameterOrReferenceArray.arrayType;
        types[1] = PredefinedTypes.TYPE_NULL;
        return types;
    }
}
