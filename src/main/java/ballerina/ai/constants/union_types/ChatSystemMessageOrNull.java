/*
 * Lazily builds a runtime union of the chat system message type and nil, which makes an optional
 * system message. Both member lists are identical two-entry arrays, each built by a separate call.
 * They are set under the global type-initialization lock during the first get, and afterwards get
 * returns the same object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;

import ballerina.ai.constants.modules.AiModule;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ChatSystemMessageOrNull {

    private ChatSystemMessageOrNull() {
    }
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BUnionType type = new BUnionType(
        "",
        AiModule.aiModule,
        1,
        false,
        0
    );

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have finished setup while
            // this one waited for the lock.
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
            // Unlocking in finally releases the lock even if a member's get or annotation loading
            // throws. In that case initialized stays false, so the next call retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static Type[] createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatSystemMessage.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        return memberTypes;
    }

    static Type[] createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = ChatSystemMessage.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
        return memberTypes;
    }
}
