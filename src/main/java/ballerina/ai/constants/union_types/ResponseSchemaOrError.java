/*
 * Lazily builds the two-member union of ai:ResponseSchema and ai:Error noted on the field. get is
 * the entry point: behind the global type-initialization lock it asks ResponseSchema and the ai
 * Error class for their types through their own get methods. It installs them as both the member
 * and original member lists, loads type annotations and flips the volatile finished flag so later
 * calls return at once.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ResponseSchema;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ResponseSchemaOrError {
    private ResponseSchemaOrError() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * "ai:ResponseSchema|ai:Error"
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 4, false, 0L);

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

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                // Published after setup so a fast-path reader never sees the union without its
                // member lists.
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
        // ResponseSchema goes at index 0 and Error at index 1, the same positions as in the
        // original list below.
        memberTypes[0] = ResponseSchema.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = ResponseSchema.get();
        originalMemberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
