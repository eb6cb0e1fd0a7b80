/*
 * Lazily builds a shared runtime union of string and the time module's Utc type. On first use,
 * get() takes the runtime's global type-initializing lock, writes both member lists, loads
 * annotations, and then sets the initialized flag. Later calls skip the lock and return the same
 * instance.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrUtcUnion {

    /**
     * Volatile and written last, so the lock-free path only returns a fully built union.
     */
    private static volatile boolean initialized;
    /**
     * Lets the thread building the union re-enter get() without blocking on the lock.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);

    private StringOrUtcUnion()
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
                // Rechecked under the lock to avoid a second build by a thread that was waiting.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Two slots, string first and then Utc.
                    Type[] memberTypes = new Type[2];
                    StringOrUtcUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    StringOrUtcUnion.createOriginalMemberTypes(originalMemberTypes);
                    unionType.setOriginalMemberTypes(originalMemberTypes);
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
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        // The Utc type is defined in the time module and is built by its own get() when first
        // needed.
        memberTypes[1] = Utc.get();
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = Utc.get();
    }
}
