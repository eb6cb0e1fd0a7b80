/*
 * Lazily assembles the module-scoped union of the Document reference type and the module's own
 * Error reference type. The first get() call to find initialized false takes the global
 * type-initialization lock and rechecks the flag. It then writes both member lists into the shared
 * type, loads type annotations, and publishes the result by setting initialized. Every later call
 * returns the same instance.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Document;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BUnionType;

public class DocumentOrErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Public and final, so the same instance is handed out before and after setup. Code that reads
     * this field without calling get() may see it with no members yet.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0);

    private DocumentOrErrorUnion() {}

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

                // The member list is set before the original list and before annotations load. The
                // two arrays are filled by separate calls and hold the same entries here.
                type.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);

                type.setOriginalMemberTypes(originalMemberTypes);
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Document.get();
        // The error member is the fully qualified Error from the module's type_ref_types package,
        // not PredefinedTypes.TYPE_ERROR.
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Document.get();
        memberTypes[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
