/*
 * Lazily defines the union of ProxyConfig and nil for the AI module. A first call takes the global
 * type lock, re-checks the ready flag, fills the flat and original member lists, runs
 * loadTypeAnnotations and only then marks the type ready; later calls return the shared object
 * straight away.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ProxyConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ProxyConfigOrNullUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Public so other type definitions can refer to the object before its members exist; get() is
     * the way to obtain it filled.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0l);

    private ProxyConfigOrNullUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup while this thread builds the members gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally so an exception while building members does not leave the global
            // lock held, which would block the first get() of every other union using it.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ProxyConfig.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ProxyConfig.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
