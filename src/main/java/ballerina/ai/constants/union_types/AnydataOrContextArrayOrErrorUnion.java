/*
 * Lazily builds and caches a union of AnydataOrContextArray's array type and the predefined error
 * type. get() fills the shared BUnionType under the runtime's global type lock, loads type
 * annotations and then marks the union initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.AnydataOrContextArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnydataOrContextArrayOrErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private AnydataOrContextArrayOrErrorUnion() {
    }

    /**
     * Created with no members when the class loads, so every caller, including a nested one during
     * the build, gets this same object.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Returning the unfinished object keeps a nested lookup on this thread from starting
            // the build a second time.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have completed the build
            // while this one waited.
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
                // Set only after members and annotations are in place, so the lock-free check
                // above never returns a half-built union; if a member lookup throws, this stays
                // false and a later call retries.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = AnydataOrContextArray.arrayType;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = AnydataOrContextArray.arrayType;
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
