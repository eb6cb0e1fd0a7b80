/*
 * Builds, once and on demand, an eight-member union of input-schema record types: object, array,
 * anyOf, oneOf, allOf, not, primitive and constant-value schemas. Unlike its siblings, the union
 * is created with a null module. Its members are the record types from the record_types package,
 * not the type-reference types. get() fills the member and original-member lists under the global
 * type-initializing lock, loads annotations, and then marks the type ready through a volatile
 * flag. Because these record types can refer to each other, a nested get() from the building
 * thread receives this union as built so far.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.types.record_types.AllOfInputSchema;
import ballerina.ai._1.types.record_types.AnyOfInputSchema;
import ballerina.ai._1.types.record_types.ArrayInputSchema;
import ballerina.ai._1.types.record_types.ConstantValueSchema;
import ballerina.ai._1.types.record_types.NotInputSchema;
import ballerina.ai._1.types.record_types.ObjectInputSchema;
import ballerina.ai._1.types.record_types.OneOfInputSchema;
import ballerina.ai._1.types.record_types.PrimitiveInputSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class InputSchemaUnion2 {

    /**
     * Becomes true only at the end of the locked build; until then every caller that is not
     * re-entering goes through the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks that this union's members are being built, so a nested get() on the same thread can
     * return early.
     */
    private static volatile boolean initializing = false;
    /**
     * Allocated with no members; get() fills them in place, so references taken earlier see the
     * members once the build is done.
     */
    public static final BUnionType type = new BUnionType("", null, 6, false, 0L);

    private InputSchemaUnion2() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Serializes the build with every other type initializer using the same global
                // lock, so two threads cannot fill the member arrays at once.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    // Re-checked after locking because a thread that waited here may find another
                    // thread has already finished.
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Eight slots, one per schema record; createMembers writes indices 0
                        // through 7.
                        Type[] memberTypes = new Type[8];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[8];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Done under the lock and before initialized is set, so ready means
                        // members and annotations are both loaded.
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
     * Order is object, array, anyOf, oneOf, allOf, not, primitive, constant. Each get() may build
     * a record type that refers back here, and that nested call ends at the early return.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ObjectInputSchema.get();
        memberTypes[1] = ArrayInputSchema.get();
        memberTypes[2] = AnyOfInputSchema.get();
        memberTypes[3] = OneOfInputSchema.get();
        memberTypes[4] = AllOfInputSchema.get();
        memberTypes[5] = NotInputSchema.get();
        memberTypes[6] = PrimitiveInputSchema.get();
        memberTypes[7] = ConstantValueSchema.get();
    }

    /**
     * Lists the same eight records in the same order as createMembers; edit both together.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ObjectInputSchema.get();
        originalMemberTypes[1] = ArrayInputSchema.get();
        originalMemberTypes[2] = AnyOfInputSchema.get();
        originalMemberTypes[3] = OneOfInputSchema.get();
        originalMemberTypes[4] = AllOfInputSchema.get();
        originalMemberTypes[5] = NotInputSchema.get();
        originalMemberTypes[6] = PrimitiveInputSchema.get();
        originalMemberTypes[7] = ConstantValueSchema.get();
    }
}
