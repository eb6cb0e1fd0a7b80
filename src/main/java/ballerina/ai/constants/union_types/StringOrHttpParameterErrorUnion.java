/*
 * Builds the module-scoped union of the predefined string type and two error reference types,
 * MissingHttpParameterError and UnsupportedSerializationError. It follows the same lazy,
 * lock-guarded setup as the two-member unions but holds three members. get() allocates three-slot
 * arrays for both lists, fills them through the create methods, loads type annotations, and marks
 * the type initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.MissingHttpParameterError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedSerializationError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrHttpParameterErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 32);

    private StringOrHttpParameterErrorUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested request on the initializing thread gets the type while its members are still being set
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                // Three slots, because the create methods write indices 0 to 2. A shorter array
                // would throw ArrayIndexOutOfBoundsException inside the lock, and the finally
                // block would still release it.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // Published only after the three-member lists and the annotations are in place.
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // A value of this union is either a string or one of the two listed error types. The
        // string member comes first, at index 0.
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = MissingHttpParameterError.get();
        memberTypes[2] = UnsupportedSerializationError.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_STRING;
        memberTypes[1] = MissingHttpParameterError.get();
        memberTypes[2] = UnsupportedSerializationError.get();
    }
}
