/*
 * Lazily builds a two-member union of a map whose values have the
 * ConversationThreadReadonlyTupleAlt type, and the ai Error type. get runs the build once under
 * the runtime's global type-initialization lock, filling the shared unionType with a member list
 * and an original member list built the same way. It then loads type annotations before publishing
 * the finished flag.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.tuple_types.ConversationThreadReadonlyTupleAlt;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class MapOrErrorUnion {
    private MapOrErrorUnion() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * A map of tuples, or ai:Error.
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 0, false, 0L);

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

                // Both arrays are sized to the exact number of indexes the helpers write; a
                // smaller array would make them throw ArrayIndexOutOfBoundsException.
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
        // Each helper creates its own BMapType, so the two lists never share the map member
        // object.
        memberTypes[0] = new BMapType(ConversationThreadReadonlyTupleAlt.get(), false);
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = new BMapType(ConversationThreadReadonlyTupleAlt.get(), false);
        originalMemberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

}
