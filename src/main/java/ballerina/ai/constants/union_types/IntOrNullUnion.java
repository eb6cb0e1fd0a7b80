/*
 * Lazily builds a shared runtime union of int and nil. Both members are predefined runtime types,
 * so the build pulls in no other lazily built types. get() still follows the same locked pattern:
 * it holds the global type-initializing lock, writes the flattened and original member lists,
 * loads annotations, and then sets the initialized flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class IntOrNullUnion {

    /**
     * True once the build has finished; read without the lock on every call.
     */
    private static volatile boolean initialized;
    /**
     * Lets the thread holding the lock return early if it re-enters get() during the build.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 32L);

    private IntOrNullUnion()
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
                // Rechecked after locking because a competing thread may already have completed
                // the build.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Two slots, one for int and one for nil.
                    Type[] memberTypes = new Type[2];
                    IntOrNullUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    IntOrNullUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    // Annotation loading comes after both member lists and before the initialized
                    // flag.
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
