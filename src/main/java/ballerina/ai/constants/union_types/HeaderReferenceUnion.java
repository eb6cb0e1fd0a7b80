/*
 * Builds an unnamed runtime union of Header and Reference. The union object is created when the
 * class loads. get() attaches the two members once, under the runtime's global type-initializing
 * lock, and returns the same object on every call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Header;
import ballerina.ai._1.constants.type_ref_types.Reference;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class HeaderReferenceUnion
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private HeaderReferenceUnion() {
    }

    static {
        // The name is empty, so the union is identified only by this object, not by a declared
        // type name.
        type = new BUnionType("", AiModule.aiModule, 6, false, 0L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // While setup is running on this thread, re-entry returns the unfinished union instead of
        // blocking or repeating setup.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again inside the lock in case another thread finished setup while this one
            // waited.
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
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Header sits at index 0 and Reference at index 1, and the original list below uses the same
     * order.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Header.get();
        memberTypes[1] = Reference.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = Header.get();
        originalMemberTypes[1] = Reference.get();
    }
}
