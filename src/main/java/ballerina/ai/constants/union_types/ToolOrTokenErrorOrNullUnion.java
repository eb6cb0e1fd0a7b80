/*
 * Lazily builds a union of four ai error types and nil, as described on the field. The flattened
 * member list names all five entries directly. The original list has four:
 * TokenValidationOrNullUnion stands in its last slot, where the flattened list holds
 * TokenValidationError and nil. get installs both lists under the runtime's global
 * type-initialization lock, so the getters invoked by the helpers, including
 * TokenValidationOrNullUnion.get, run while that lock is held.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;
import ballerina.ai._1.constants.type_ref_types.TokenValidationError;
import ballerina.ai._1.constants.type_ref_types.ToolInvalidInputError;
import ballerina.ai._1.constants.type_ref_types.ToolNotFoundError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ToolOrTokenErrorOrNullUnion {
    private ToolOrTokenErrorOrNullUnion() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * "ai:ToolNotFoundError|ai:ToolInvalidInputError|ai:TokenAcquisitionError|ai:TokenValidationError|()"
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 5, false, 32L);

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

                // Five flattened slots against four original ones, each equal to the highest index
                // its helper writes plus one: 4 + 1 and 3 + 1.
                Type[] memberTypes = new Type[5];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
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
        memberTypes[0] = ToolNotFoundError.get();
        memberTypes[1] = ToolInvalidInputError.get();
        memberTypes[2] = TokenAcquisitionError.get();
        memberTypes[3] = TokenValidationError.get();
        // Nil sits at index 4 only in the flattened list; the original list has no separate nil
        // entry.
        memberTypes[4] = PredefinedTypes.TYPE_NULL;
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ToolNotFoundError.get();
        originalMemberTypes[1] = ToolInvalidInputError.get();
        originalMemberTypes[2] = TokenAcquisitionError.get();
        originalMemberTypes[3] = TokenValidationOrNullUnion.get();
    }

}
