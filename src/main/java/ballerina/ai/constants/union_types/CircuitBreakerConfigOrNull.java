/*
 * Holds one shared union of the CircuitBreakerConfig type from the http module and nil, tied to
 * AiModule.aiModule. The first get() fills its member and original member lists under the global
 * type lock and loads annotations, and a volatile flag lets later calls return it at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.CircuitBreakerConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class CircuitBreakerConfigOrNull {
    private CircuitBreakerConfigOrNull() {}
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public final static BUnionType unionType = new BUnionType(
            "",
            AiModule.aiModule,
            7,
            false,
            0);

    public static BUnionType get() {
        // Fast path: once ready, the union is returned with no locking.
        if (initialized) {
            return unionType;
        }
        // A nested request from the thread that is filling the members gets the type as it is
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        // A second thread asking during the fill blocks here until the first releases the lock.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // False for a thread that waited while another finished, so that thread skips straight
            // to returning.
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

    /**
     * Writes into the caller's array, which needs at least two slots; both are overwritten.
     */
    static void createMembers(Type[] parameterTypes) {
        parameterTypes[0] =  CircuitBreakerConfig.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    static Type[] memberTypes() {
        Type[] parameterTypes = new Type[2];
        createMembers(parameterTypes);
        return parameterTypes;
    }

    static void createOriginalMembers(Type[] parameterTypes) {
        parameterTypes[0] =  CircuitBreakerConfig.get();
        parameterTypes[1] =  PredefinedTypes.TYPE_NULL;
    }

    static Type[] originalMemberTypes() {
        Type[] parameterTypes = new Type[2];
        createOriginalMembers(parameterTypes);
        return parameterTypes;
    }

}
