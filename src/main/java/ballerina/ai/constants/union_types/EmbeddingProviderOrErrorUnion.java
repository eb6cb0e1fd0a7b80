/*
 * Lazily builds a two-member union of an object type from the types package and the module's Error
 * type. get() fills one shared BUnionType under the runtime's global type lock, sets both member
 * lists in the same order, loads annotations and then flags completion.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.types.object_types.Wso2EmbeddingProvider;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class EmbeddingProviderOrErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private EmbeddingProviderOrErrorUnion() {
    }

    /**
     * Allocated up front without members so nested lookups can hold a reference before the build
     * finishes.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock because a waiting thread may find the build already done.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Must stay after loadTypeAnnotations; earlier, the lock-free path could hand out
                // a union lacking annotations.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // Both get() calls here may run their own lazy builds while this thread still holds the
        // global lock.
        memberTypes[0] = Wso2EmbeddingProvider.get();
        memberTypes[1] = Error.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = Wso2EmbeddingProvider.get();
        memberTypes[1] = Error.get();
    }
}
