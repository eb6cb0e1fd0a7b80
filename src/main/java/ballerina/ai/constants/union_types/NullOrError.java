/*
 * Holds one shared union of nil and the Error type from ballerina.ai._1.types.error_types, created
 * with no module. get() fills the union's two member lists once under the global type lock, loads
 * annotations, then marks it ready.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class NullOrError {
    private NullOrError() {}
    private static volatile boolean initialized = false;
    /**
     * Set before members and cleared after the ready flag, so it is true for the span of a
     * successful fill.
     */
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            null,
            5,
            false,
            32);

    public static BUnionType get() {
        if (initialized) {
            // Ready unions return here with no lock taken.
            return unionType;
        }
        // A nested request from the thread that is filling the members gets the type as it is
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        // Waits while any type initialising under this global lock holds it, not only this union.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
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
        parameterTypes[0] =  PredefinedTypes.TYPE_NULL;
        // Nil precedes the error type; createOriginalMembers keeps that order.
        parameterTypes[1] =  ballerina.ai._1.types.error_types.Error.get();
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  PredefinedTypes.TYPE_NULL;
        parameterTypes[1] =  ballerina.ai._1.types.error_types.Error.get();
    }

    /**
     * Fresh two-slot array for the original member list.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
