/*
 * Lazily creates an unnamed union whose two members are the TextChunk and TextDocument reference
 * types, shared through the public type field. get() takes the runtime's global type lock,
 * rechecks the flag, lets the helpers fill the two-slot member and original-member arrays, loads
 * annotations and marks the union ready. Once setup is done, calls skip the lock; a nested call on
 * the setup thread gets the unfinished union back.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai._1.constants.type_ref_types.TextDocument;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TextChunkOrTextDocument {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false,
                                                          0L);

    private TextChunkOrTextDocument() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = TextChunkOrTextDocument.type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * TextChunk sits in slot 0 and TextDocument in slot 1. Each get() here runs while this thread
     * still holds the global type lock.
     */
    static void createMemberTypes(Type[] bTypes) {
        bTypes[0] = TextChunk.get();
        bTypes[1] = TextDocument.get();
    }

    static void createOriginalMemberTypes(Type[] bTypes) {
        bTypes[0] = TextChunk.get();
        bTypes[1] = TextDocument.get();
    }
}
