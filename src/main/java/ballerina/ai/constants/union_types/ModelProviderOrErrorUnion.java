/*
 * Provides a module-scoped union of an object type from the object_types package and the module's
 * Error reference type, built on first use. get() fills both member lists from the two get()
 * lookups under the global type-initialization lock. It then loads type annotations and sets
 * initialized, so later calls return the shared type without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Wso2ModelProvider;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class ModelProviderOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0);

    private ModelProviderOrErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        // Taken only when the unlocked check failed. The flag is checked again after the lock is
        // acquired, because another thread may have completed the setup while this one waited.
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                // Annotations load only after the type's members exist, and before initialized is
                // set.
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Index 0 holds the object type and index 1 the module's Error type. Both are resolved through
     * their own get() while this thread holds the lock.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Wso2ModelProvider.get();

        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Wso2ModelProvider.get();

        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
