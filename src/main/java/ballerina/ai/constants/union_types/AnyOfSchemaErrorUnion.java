/*
 * Lazily completes a shared union of the AnyOfInputSchema type and the predefined error type. The
 * union object is allocated with the class but has no members until get() first runs. Under the
 * global type-initializing lock, get() writes the member list, then the original-member list, then
 * loads annotations. Only after that does it flip the volatile initialized flag that lets later
 * callers return at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AnyOfInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AnyOfSchemaErrorUnion {

    /**
     * Read outside the lock on every get() call; volatile makes the write at the end of
     * initialization visible to those unlocked reads.
     */
    private static volatile boolean initialized = false;
    /**
     * Distinguishes "this union is mid-build" from "some other type holds the lock", which the
     * recursive check needs.
     */
    private static volatile boolean initializing = false;
    /**
     * Public and final, so callers may hold this reference before get() has populated it.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private AnyOfSchemaErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // The unlocked check above can race with another thread, so the flag is checked
                // again once the lock is held.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Two slots: the schema type first, then the error type.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Annotations load while the lock is still held and before the type is
                        // marked ready.
                        TypeInitializer.loadTypeAnnotations();
                        // Clearing initializing after this means a later re-entrant call takes the
                        // normal fast path.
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
     * The nested AnyOfInputSchema.get() runs on this thread under the held lock, so a cycle back
     * to this union ends at the recursive early return.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = AnyOfInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Mirrors createMembers entry for entry; the original-member list is set separately from the
     * member list.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = AnyOfInputSchema.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
