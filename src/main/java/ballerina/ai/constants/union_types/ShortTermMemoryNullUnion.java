/*
 * Lazily completes a union of the ShortTermMemoryStore type and the nil type, so a value of this
 * union may be nil. The union object is made without members at class load. The first get() takes
 * the global type-initializing lock, fills both member lists, loads annotations, and sets the
 * volatile initialized flag. Later calls return without locking. A nested call from the thread
 * doing the build returns the union before it is complete.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ShortTermMemoryStore;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ShortTermMemoryNullUnion {

    /**
     * Volatile so that the value set at the end of the locked build is visible to the unlocked
     * check in get().
     */
    private static volatile boolean initialized = false;
    /**
     * Holds true for the length of the build, which is when the recursive early return applies.
     */
    private static volatile boolean initializing = false;
    /**
     * The single shared instance; its member arrays are set inside get(), not here.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 1, false, 0L);

    private ShortTermMemoryNullUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Serializes the build across threads; a thread that waited finds initialized set
                // and skips the block.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Slot 0 is the memory-store type and slot 1 the nil type.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Runs before the ready flag is set, as the last step of the build.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }

    /**
     * ShortTermMemoryStore comes from its get(), which may build it now; the nil type is a
     * predefined constant.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ShortTermMemoryStore.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    /**
     * Mirrors createMembers; both lists hold the store type and then nil.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ShortTermMemoryStore.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
