/*
 * Lazily builds a shared runtime union of the path item type and the reference type. get() fills
 * in the members on first use while holding the runtime's global type-initializing lock. It writes
 * the flattened list, then the original list, loads annotations, and raises the initialized flag.
 * Every caller gets the same union instance.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.PathItem;
import ballerina.ai._1.constants.type_ref_types.Reference;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PathItemOrReferenceUnion {

    /**
     * Set only after the full build; once true, no lock is taken.
     */
    private static volatile boolean initialized;
    /**
     * Tells a re-entrant call on the building thread to return without taking the lock again.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private PathItemOrReferenceUnion()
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
                // Another thread may have completed the build while this one waited, so the flag
                // is tested again.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    // Two slots, for the path item and the reference types in that order.
                    Type[] memberTypes = new Type[2];
                    PathItemOrReferenceUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[2];
                    PathItemOrReferenceUnion.createOriginalMemberTypes(originalMemberTypes);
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
        // Both members come from get() calls that may each build their type under the same lock.
        memberTypes[0] = PathItem.get();
        memberTypes[1] = Reference.get();
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PathItem.get();
        memberTypes[1] = Reference.get();
    }
}
