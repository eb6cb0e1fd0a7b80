/*
 * Completes, on first use, a three-member union of the ArrayInputSchema type, the
 * ObjectInputSchema type and the predefined error type. The union instance is built empty at class
 * load. get() locks the global type-initializing lock, fills the member and original-member arrays
 * through the two create methods, and loads annotations. It then sets the volatile flag that lets
 * later calls skip the lock. A re-entrant call from the building thread gets the union before it
 * is complete.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ArrayInputSchema;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayObjectErrorUnion {

    /**
     * Written last inside the locked block; once true, get() returns the field without touching
     * the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Only the thread that set this can also hold the lock, so other threads never take the early
     * return that hands out the incomplete type.
     */
    private static volatile boolean initializing = false;
    /**
     * Made before its members so that member types built later can already point at it.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private ArrayObjectErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Blocks competing threads for the whole build, including the nested get() calls
                // of the member types.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Three slots, filled in order array schema, object schema, error;
                        // resizing without changing createMembers leaves null slots or raises an
                        // index error.
                        Type[] memberTypes = new Type[3];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[3];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Called before initialized is set, so the ready flag covers annotations
                        // as well as members.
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
     * Each schema type is fetched through its own get(), which may itself build that type while
     * this thread holds the lock.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ArrayInputSchema.get();
        memberTypes[1] = ObjectInputSchema.get();
        memberTypes[2] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Same three entries in the same order as createMembers; keep the two in step.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ArrayInputSchema.get();
        originalMemberTypes[1] = ObjectInputSchema.get();
        originalMemberTypes[2] = PredefinedTypes.TYPE_ERROR;
    }
}
