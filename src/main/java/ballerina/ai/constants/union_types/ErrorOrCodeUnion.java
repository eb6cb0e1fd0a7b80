/*
 * Lazily builds a union of the predefined error type and the Code type, kept in one shared
 * BUnionType. The first get() fills its member and original member lists under the runtime's
 * global type lock, loads annotations, and only then marks it initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Code;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ErrorOrCodeUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private ErrorOrCodeUnion() {
    }

    /**
     * Member-less until get() completes; callers receive the same object before and after the
     * build.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);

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
            // Second check under the lock stops a waiting thread from rebuilding a union another
            // thread just finished.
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
                // Published last so the unlocked check only succeeds once members and annotations
                // are set.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // The error type is at index 0 and Code at index 1; the original list below uses the same
        // order.
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = Code.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_ERROR;
        memberTypes[1] = Code.get();
    }
}
