/*
 * Lazily builds a runtime union of the prompt type and string, so a value can be either a prompt
 * or a plain string. Both member lists hold the same two entries in the same order. They are set
 * once, under the global type-initialization lock, by the first get call, and later calls take the
 * unlocked fast path.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.Prompt;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class PromptOrString {

    private PromptOrString() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        0,
        false,
        0
    );

    public static BUnionType get() {
        // This fast path takes no lock. The volatile read of initialized makes the completed
        // member lists visible once it is true.
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock, since a thread that waited here may find another thread
            // has already completed setup.
            if (!initialized) {
                initializing = true;
                type.setMemberTypes(
                    createMemberTypes(new Type[2])
                );
                type.setOriginalMemberTypes(
                    createOriginalMemberTypes(new Type[2])
                );
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Prompt.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = Prompt.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        return memberTypes;
    }
}
