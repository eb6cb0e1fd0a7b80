/*
 * Lazily builds a runtime union of the text content part type and nil, which makes an optional
 * text part. The first get fills both member lists, which hold the same two entries, under the
 * global type-initialization lock. It then loads type annotations and publishes initialized, so
 * later calls skip the lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.TextContentPart;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TextContentPartOrNull {

    private TextContentPartOrNull() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        7,
        false,
        0
    );

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Guards against same-thread recursion: if TextContentPart's setup leads back here while
        // this type is initializing, the unfinished object is returned instead of restarting
        // setup.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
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
        memberTypes[0] = TextContentPart.get();
        // The nil type comes from the runtime's predefined types, so it is referenced here rather
        // than created.
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = TextContentPart.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        return memberTypes;
    }
}
