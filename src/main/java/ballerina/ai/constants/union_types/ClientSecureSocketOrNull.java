/*
 * Holds one shared union of the ClientSecureSocket type from the http module and nil. Its members
 * are not set when the object is created; get() sets them on first use under the global type lock,
 * then loads type annotations before marking it ready.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ClientSecureSocket;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ClientSecureSocketOrNull {
    private ClientSecureSocketOrNull() {}
    private static volatile boolean initialized = false;
    /**
     * Raised before members are set and lowered after the union is marked ready.
     */
    private static volatile boolean initializing = false;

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
                unionType.setMemberTypes(memberTypes());
                unionType.setOriginalMemberTypes(originalMemberTypes());
                // Called while still holding the lock and before initialized becomes true, so
                // other threads wait for annotations too.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally so a failure while building members does not leave the lock
            // held; every union type here shares this one lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  ClientSecureSocket.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  ClientSecureSocket.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    /**
     * Produces the original member list, the same ClientSecureSocket and nil pair, in a fresh
     * array.
     */
    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
