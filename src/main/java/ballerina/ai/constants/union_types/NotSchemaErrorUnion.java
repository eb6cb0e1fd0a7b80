/*
 * Lazily finishes a union of the NotInputSchema type and the predefined error type. The union
 * instance is allocated empty with the class. The first get() locks the global type-initializing
 * lock, fills the member list and the original-member list, loads annotations, and sets the
 * volatile initialized flag. Once that flag is set, get() returns straight away. A same-thread
 * re-entry during the build returns the union before its members are complete.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.NotInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class NotSchemaErrorUnion {

    /**
     * Unlocked fast-path flag; volatile so that the final write inside the lock is seen by other
     * threads.
     */
    private static volatile boolean initialized = false;
    /**
     * Needed next to the lock test because the lock is global, and holding it alone does not show
     * that this union is the one being built.
     */
    private static volatile boolean initializing = false;
    /**
     * Exists before its members so that type cycles can refer to it.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private NotSchemaErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Holds off other threads until both member lists and the annotations are in
                // place.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Two entries: the schema type at 0 and the error type at 1.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Part of the locked build, before the type is marked ready.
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
     * NotInputSchema.get() runs while this thread holds the global lock; any path back into this
     * get() returns early instead of waiting on itself.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = NotInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Same two types in the same order as createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = NotInputSchema.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
