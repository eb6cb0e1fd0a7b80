/*
 * Builds, once and on demand, the shared union type whose members are the AllOfInputSchema type
 * and the predefined error type. The type object exists from class load with no members. The first
 * get() call takes the global type-initializing lock, fills both the member and original-member
 * arrays, loads type annotations, and only then sets initialized. Later calls read the volatile
 * flag and return without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.AllOfInputSchema;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class AllOfSchemaErrorUnion {

    /**
     * Set true only after members and annotations are in place, so a thread that reads it as true
     * sees a complete type.
     */
    private static volatile boolean initialized = false;
    /**
     * True only while this class's members are being built; together with the lock-ownership check
     * it marks a re-entry from the building thread.
     */
    private static volatile boolean initializing = false;
    /**
     * Created eagerly, before any members exist, so other types can hold a reference to it while
     * their own members are still being built.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

    private AllOfSchemaErrorUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Other threads wait here until the building thread unlocks; the second
                // initialized check then tells them the work is already done.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Index 0 receives the schema type and index 1 the error type; the array
                        // length must equal the number of slots createMembers writes.
                        Type[] memberTypes = new Type[2];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Runs before initialized is set, so no caller on the fast path sees the
                        // type without its annotations.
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
     * Calls AllOfInputSchema.get() while the global lock is held; if that type refers back to this
     * union, the nested get() returns the partly built type instead of waiting.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = AllOfInputSchema.get();
        memberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }

    /**
     * Writes the same two entries as createMembers, so a change to one list needs the same change
     * here.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = AllOfInputSchema.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_ERROR;
    }
}
