/*
 * Lazily builds the union of a TextChunk array and the module's Error type as one shared
 * BUnionType. On first use, get() takes the global type lock, builds a two-entry member list and
 * an identical original list, and loads type annotations. It then turns on initialized so later
 * reads skip locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.TextChunkArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TextChunkArrayOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0);
    private TextChunkArrayOrErrorUnion() {

    }
    public static BUnionType get() {
        // This is the fast path. initialized is volatile and written last, so a thread that sees
        // it true also sees the member lists that were set before it.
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
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // If a builder throws, the finally block releases the lock while initialized stays
                // false, so the next get() call repeats the build.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = TextChunkArray.arrayType;
        // Error.get() resolves the error type on demand and may run its own initialization while
        // this thread holds the lock.
        memberTypes[1] = Error.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = TextChunkArray.arrayType;
        originalMemberTypes[1] = Error.get();
    }

}
