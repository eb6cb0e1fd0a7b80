/*
 * Builds the runtime union of the InsufficientScopeError reference type and the predefined null
 * type, scoped to AiModule.aiModule. The shared type field starts empty. The first get() fills its
 * member and original member lists with the same two types under the global type-initialization
 * lock, loads type annotations, and flags the type initialized for all later callers.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.InsufficientScopeError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class InsufficientScopeOrNullUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 32);

    private InsufficientScopeOrNullUnion() {}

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

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);

                // The member list is stored before the original one. Both arrays have length 2,
                // matching the two slots the create methods write.
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                // Becomes true only when every step above has returned without throwing. A failed
                // attempt leaves it false, so a later get() retries.
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = InsufficientScopeError.get();
        // The null member sits at index 1, so a value of this union is either an
        // InsufficientScopeError or nil.
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = InsufficientScopeError.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
