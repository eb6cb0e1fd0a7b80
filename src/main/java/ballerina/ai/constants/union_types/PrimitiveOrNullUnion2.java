/*
 * Lazily builds a union of the six predefined runtime types int, string, boolean, float, decimal
 * and nil. Unlike the other unions here, the shared object is created with a null module argument
 * rather than AiModule.aiModule. get fills it once under the runtime's global type-initialization
 * lock, installing a member list and an original member list with the same six entries in the same
 * order. It then loads type annotations and sets the finished flag last.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PrimitiveOrNullUnion2 {
    private PrimitiveOrNullUnion2() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * "int|string|boolean|float|decimal|()"
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", null, 7, false, 32L);

    @SuppressWarnings("unchecked")
    public static BUnionType get() {
        // fast path: already initialized
        if (initialized) {
            return unionType;
        }

        // reentrancy: during init, re-entrant calls on the same thread return the partially-initialized type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                // Six slots match indexes 0 to 5 written by each helper.
                Type[] memberTypes = new Type[6];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[6];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    @SuppressWarnings("unchecked")
    static void createMemberTypes(Type[] memberTypes) {
        // Only shared predefined constants are used, so building this union calls no other type
        // getters under the lock.
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        memberTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[3] = PredefinedTypes.TYPE_FLOAT;
        memberTypes[4] = PredefinedTypes.TYPE_DECIMAL;
        memberTypes[5] = PredefinedTypes.TYPE_NULL;
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_INT;
        originalMemberTypes[1] = PredefinedTypes.TYPE_STRING;
        originalMemberTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        originalMemberTypes[3] = PredefinedTypes.TYPE_FLOAT;
        originalMemberTypes[4] = PredefinedTypes.TYPE_DECIMAL;
        originalMemberTypes[5] = PredefinedTypes.TYPE_NULL;
    }

}
