/*
 * Lazily builds a shared runtime union of boolean and the memory error type. get() takes the
 * runtime's global type-initializing lock on first use, writes the flattened and the original
 * member lists, loads type annotations, then sets the initialized flag. Later calls, and
 * re-entrant calls from the building thread, return the same instance without rebuilding it.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MemoryError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class BooleanOrMemoryErrorUnion {

    /**
     * Volatile and written after every other step of the build, so a true value means the members
     * are complete.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32L);

    private BooleanOrMemoryErrorUnion()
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
                // Rechecked under the lock so that a second waiting thread does not rebuild the
                // members.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    Type[] memberTypes = new Type[2];
                    BooleanOrMemoryErrorUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    BooleanOrMemoryErrorUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
                    // Runs after both member lists are set and before the initialized flag is
                    // raised.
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
        memberTypes[0] = PredefinedTypes.TYPE_BOOLEAN;
        // MemoryError.get() may trigger that type's own initialization under the same lock.
        memberTypes[1] = MemoryError.get();
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[1] = MemoryError.get();
    }
}
