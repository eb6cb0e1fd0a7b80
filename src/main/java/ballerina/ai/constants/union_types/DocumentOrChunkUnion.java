/*
 * Provides the module-scoped runtime union of the Document and Chunk reference types, filled on
 * the first get() call. Document.get() and Chunk.get() are called while this class holds the
 * global type-initialization lock and has initializing set. A lookup that leads back here on the
 * same thread therefore gets the partly built type instead of starting over.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Chunk;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class DocumentOrChunkUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0);

    private DocumentOrChunkUnion() {}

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

                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // Cleared only after a setup that completed without throwing. From then on, the
                // initialized check at the top answers every call without locking.
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Document goes at index 0 and Chunk at index 1, matching the length-2 array allocated in
     * get().
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Document.get();

        memberTypes[1] = Chunk.get();
    }

    /**
     * Fills the original member list with the same two types, in the same order as the member
     * list.
     */
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Document.get();

        memberTypes[1] = Chunk.get();
    }
}
