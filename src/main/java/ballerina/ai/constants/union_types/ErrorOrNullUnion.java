/*
 * Lazily builds a shared runtime union of the AI module's Error type and nil. The union object
 * exists from class loading, and get() fills in its members the first time it is called. That call
 * holds the runtime's global type-initializing lock while it writes both member lists and loads
 * annotations. It then raises the initialized flag, after which later calls return at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorOrNullUnion {

    /**
     * Volatile and set last, so the fast path sees a finished member list.
     */
    private static volatile boolean initialized;
    /**
     * Marks an active build so a re-entrant get() on the same thread skips the lock.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 32L);

    private ErrorOrNullUnion()
    {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the initializing thread gets the type while it is still being built
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // A thread that waited on the lock finds the flag set and skips the rebuild.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    Type[] memberTypes = new Type[2];
                    ErrorOrNullUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    ErrorOrNullUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                // Released in finally so that a failing member lookup does not leave the global
                // lock held.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        // The Error type is named by its full package path here instead of by an import.
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.Error.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ballerina.ai._1.constants.type_ref_types.Error.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
