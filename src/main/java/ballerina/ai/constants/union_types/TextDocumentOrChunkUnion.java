/*
 * Makes the union of the TextDocument and TextChunk types available as a single shared instance,
 * filled on first request. Both referenced types are fetched through their get() methods inside
 * the locked section, so they are resolved during that same first call. The array sizes in get()
 * must equal the two entries each builder writes.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai._1.constants.type_ref_types.TextDocument;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TextDocumentOrChunkUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0);
    private TextDocumentOrChunkUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A lookup on this thread that reaches this union again while it is being built
            // receives the incomplete instance, which avoids a recursive rebuild.
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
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
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // TextDocument comes before TextChunk in both lists. Reordering one builder without the
        // other would make the two lists disagree.
        memberTypes[0] = TextDocument.get();
        memberTypes[1] = TextChunk.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = TextDocument.get();
        originalMemberTypes[1] = TextChunk.get();
    }

}
