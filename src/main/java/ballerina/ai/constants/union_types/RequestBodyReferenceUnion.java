/*
 * Builds an unnamed runtime union of RequestBody and Reference. The union object is created when
 * the class loads. get() attaches both members once, under the runtime's global type-initializing
 * lock, and the same object is returned on every call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Reference;
import ballerina.ai._1.constants.type_ref_types.RequestBody;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class RequestBodyReferenceUnion
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private RequestBodyReferenceUnion() {
    }

    static {
        // An empty name, so the union is known only through this static field.
        type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // If this thread is already inside setup and a member type calls back here, the partly
        // built union is returned.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have completed setup while
            // this one waited.
            if (!initialized) {
                initializing = true;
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
            // Unlocked in finally so that an exception from RequestBody.get() or Reference.get()
            // still releases the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * RequestBody is at index 0 and Reference at index 1, and the original list keeps the same
     * order.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = RequestBody.get();
        memberTypes[1] = Reference.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = RequestBody.get();
        originalMemberTypes[1] = Reference.get();
    }
}
