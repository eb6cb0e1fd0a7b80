/*
 * Lazily builds one shared runtime union type whose members are the chunk array type, the document
 * array type and the Document type. The union object is created empty when the class loads, and
 * get() fills in its members under the runtime's global type-initializing lock, so every caller
 * receives this same instance. Both member lists are set before annotations load and before the
 * initialized flag is raised.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.array_types.DocumentArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ArrayOrDocumentUnion {

    /**
     * Raised only after members and annotations are in place; once true, get() returns without
     * touching the lock.
     */
    private static volatile boolean initialized;
    /**
     * True while the lock holder is filling in members, so that a nested get() on that thread can
     * skip relocking.
     */
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private ArrayOrDocumentUnion()
    {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the initializing thread gets the type while it is still being built
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock because another thread may have finished the build
                // while this one waited.
                if (!initialized) {
                    initializing = true;
                    BUnionType unionType = type;
                    Type[] memberTypes = new Type[3];
                    ArrayOrDocumentUnion.createMemberTypes(memberTypes);
                    unionType.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[3];
                    ArrayOrDocumentUnion.createOriginalMemberTypes(originalMemberTypes);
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
        return type;
    }
    static void createMemberTypes(Type[] memberTypes) {
        // The two array types are read as static fields, not through a get() method, while
        // Document.get() may start that type's own initialization.
        memberTypes[0] = ChunkArray.arrayType;
        memberTypes[1] = DocumentArray.arrayType;
        memberTypes[2] = Document.get();
    }
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChunkArray.arrayType;
        memberTypes[1] = DocumentArray.arrayType;
        memberTypes[2] = Document.get();
    }
}
