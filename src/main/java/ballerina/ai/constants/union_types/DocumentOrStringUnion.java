/*
 * Lazily builds a union of the Document type and string, returning one shared BUnionType. The
 * first get() fills its member and original member lists under the runtime's global type lock,
 * then loads annotations before marking it initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class DocumentOrStringUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private DocumentOrStringUnion() {
    }

    /**
     * Exists before any members are set, which lets a recursive lookup receive a stable reference
     * to it.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Repeated under the lock so two threads racing past the fast path build the members
            // only once.
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Written after annotations load, so readers taking the fast path see a complete
                // union.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // Document.get() runs while this thread holds the global lock, so that type's own
        // initialization happens inside this build.
        memberTypes[0] = Document.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = Document.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
    }
}
