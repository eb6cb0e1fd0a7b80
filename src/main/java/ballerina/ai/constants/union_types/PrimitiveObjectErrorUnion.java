/*
 * Completes, once and on demand, a three-member union of the PrimitiveInputSchema type, the
 * ObjectInputSchema type and the predefined error type. The union instance is created empty when
 * the class loads. get() takes the global type-initializing lock, writes the member list and the
 * original-member list through the two create methods, and loads annotations. It then sets a
 * volatile flag so later calls skip the lock. A re-entrant call from the building thread gets the
 * partial union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ObjectInputSchema;
import ballerina.ai._1.constants.type_ref_types.PrimitiveInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PrimitiveObjectErrorUnion {

    /**
     * Last write of the build; until it happens, callers that are not re-entering take the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Lets the thread that is building this union recognise a call that came back through a member
     * type.
     */
    private static volatile boolean initializing = false;
    /**
     * Allocated up front and filled in place, so early references see the members once the build
     * finishes.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private PrimitiveObjectErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Other threads block here; after unlock, the re-check finds the build done.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Three slots in the order primitive schema, object schema, error.
                        Type[] memberTypes = new Type[3];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[3];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Inside the lock and ahead of the ready flag.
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
     * Both schema types are obtained through their own get() while the lock is held; either may be
     * built on this call.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = PrimitiveInputSchema.get();
        memberTypes[1] = ObjectInputSchema.get();
        memberTypes[2] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Same three entries, same order, as createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PrimitiveInputSchema.get();
        originalMemberTypes[1] = ObjectInputSchema.get();
        originalMemberTypes[2] = PredefinedTypes.TYPE_ERROR;
    }
}
