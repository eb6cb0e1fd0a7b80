/*
 * Holds one shared union of the Vector type and nil, tied to AiModule.aiModule. get() fills the
 * two member lists on first use under the global type lock, loads annotations and then marks the
 * union ready so later calls skip the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Vector;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class VectorOrNull {
    private VectorOrNull() {}
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Same instance for the class's lifetime; only its member lists are set later.
     */
    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            7,
            false,
            0);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }
        // A nested request from the thread that is filling the members gets the type as it is
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Member list first, then the original member list, each from a separate two-slot
                // array.
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  Vector.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  Vector.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    /**
     * Returns Vector then nil in a new array, matching memberTypes.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
