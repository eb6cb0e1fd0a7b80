package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.CookieConfig;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Optional cookie config: CookieConfig or nil, owned by the ai module.
 */
public class CookieConfigOrNullUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 1, false, 0l);

    private CookieConfigOrNullUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup while this thread builds the members gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Serialises building with every other type class through one global lock, so
        // cross-referencing types build in a single order.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] members0 = new Type[2];
                // Both lists match because neither member is a nested union to flatten.
                createMembers(members0);
                type.setMemberTypes(members0);
                Type[] members1 = new Type[2];
                createOriginalMembers(members1);
                type.setOriginalMemberTypes(members1);
                TypeInitializer.loadTypeAnnotations();
                // Published last so the unlocked check in get() cannot see half-built members.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] members0) {
        // CookieConfig.get() may come back into this or another class's get(); the re-entrant lock
        // and initializing flag allow that on this thread.
        members0[0] = CookieConfig.get();
        members0[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] members1) {
        members1[0] = CookieConfig.get();
        members1[1] = PredefinedTypes.TYPE_NULL;
    }
}
