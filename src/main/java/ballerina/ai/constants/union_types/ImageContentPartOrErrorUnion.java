/*
 * Lazily builds the union of the ImageContentPart type and the module's Error type as one shared
 * BUnionType. get() fills the member and original member lists under the runtime's global type
 * lock, then loads annotations and marks the union initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.ImageContentPart;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ImageContentPartOrErrorUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private ImageContentPartOrErrorUnion() {
    }

    /**
     * Member-less until the build completes; callers always receive this same instance.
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
            // Re-checked after locking because another thread may have built the union while this
            // one waited.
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
                // Set last, so a thread skipping the lock sees a fully built union with
                // annotations loaded.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        // ImageContentPart.get() and Error.get() can each run their own lazy build while the
        // global lock is held here.
        memberTypes[0] = ImageContentPart.get();
        memberTypes[1] = Error.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = ImageContentPart.get();
        memberTypes[1] = Error.get();
    }
}
