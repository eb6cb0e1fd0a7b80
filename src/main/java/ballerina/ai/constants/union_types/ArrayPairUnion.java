/*
 * Builds, once, a runtime union of the two array types held in QueryMatchArray and DocumentArray.
 * get fills the shared unionType object under the runtime's global type-initialization lock, using
 * two volatile flags for the fast path and for same-thread re-entry. The two helpers fill the
 * member list and the original member list that get installs, here with identical contents.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.DocumentArray;
import ballerina.ai.constants.array_types.QueryMatchArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayPairUnion {
    private ArrayPairUnion() {}

    /**
     * Written true only after both member lists and the annotation load are done, so a true read
     * on the fast path sees a finished type.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 6, false, 0L);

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
            // Checked again under the lock because another thread may have completed the build
            // while this one waited.
            if (!initialized) {
                initializing = true;

                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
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
        // Reads the arrayType fields directly instead of calling a get method on those classes.
        memberTypes[0] = QueryMatchArray.arrayType;
        memberTypes[1] = DocumentArray.arrayType;
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = QueryMatchArray.arrayType;
        originalMemberTypes[1] = DocumentArray.arrayType;
    }

}
