/*
 * Lazily completes a union whose members are the Document type, the DocumentArray array type and
 * the ChunkArray array type. The union instance is made empty when the class loads. On the first
 * get(), the thread takes the global type-initializing lock, writes both member lists, loads
 * annotations, and sets the volatile initialized flag. Later calls return the same instance
 * without locking. A recursive call from the thread doing the build gets the partly filled union.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.array_types.DocumentArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class DocumentArrayUnion {

    /**
     * Checked twice: without the lock as a fast path, and again under the lock in case another
     * thread finished first.
     */
    private static volatile boolean initialized = false;
    /**
     * Set for the duration of the build so that a nested call on the same thread returns early
     * rather than rebuilding.
     */
    private static volatile boolean initializing = false;
    /**
     * Shared instance handed out by get(); its members are empty until the first get() completes.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    private DocumentArrayUnion() {
    }

    public static BUnionType get() {
        if (!initialized) {
            // A recursive call from the initializing thread gets the type as built so far
            if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return type;
            } else {
                // Waiting threads resume after unlock and find initialized already true, so they
                // do not rebuild the members.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        BUnionType unionType = type;

                        // Slot 0 is Document, and slots 1 and 2 are the document and chunk array
                        // types.
                        Type[] memberTypes = new Type[3];
                        createMembers(memberTypes);
                        unionType.setMemberTypes(memberTypes);

                        Type[] originalMemberTypes = new Type[3];
                        createOriginalMembers(originalMemberTypes);
                        unionType.setOriginalMemberTypes(originalMemberTypes);

                        // Loading annotations here, before initialized is set, keeps them part of
                        // the one-time build.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }

    /**
     * Document goes through get(), while the two array types are read straight from static fields,
     * so they are whatever those classes hold when this runs.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = Document.get();
        memberTypes[1] = DocumentArray.arrayType;
        memberTypes[2] = ChunkArray.arrayType;
    }

    /**
     * Same members in the same order as createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = Document.get();
        originalMemberTypes[1] = DocumentArray.arrayType;
        originalMemberTypes[2] = ChunkArray.arrayType;
    }
}
