/*
 * Holds one shared union of the predefined error and int types, created with no module. get()
 * fills its two member lists on the first call under the global type lock and returns the same
 * object on every call.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorOrInt {
    private ErrorOrInt() {}
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Only the member lists change after construction; the reference itself is final.
     */
    public final static BUnionType unionType = new BUnionType(
            "",
            null,
            4,
            false,
            32);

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
                // Both members are predefined constants, so building these lists calls no other
                // type's get().
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Unlocking in finally keeps the global lock from staying held if building throws;
            // initialized then stays false and the next call retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  PredefinedTypes.TYPE_ERROR;
        // Int follows error, matching the order in createOriginalMembers.
        parameterTypes[1] =  PredefinedTypes.TYPE_INT;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  PredefinedTypes.TYPE_ERROR;
        parameterTypes[1] =  PredefinedTypes.TYPE_INT;
    }

    /**
     * A fresh two-slot array per call, filled by createOriginalMembers.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
