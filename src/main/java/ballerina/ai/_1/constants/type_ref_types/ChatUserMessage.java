/*
 * Lazily binds a named type reference to the ChatUserMessage record type on the first get() call,
 * under the runtime's global type-initialization lock, and returns that one shared instance
 * afterwards.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatUserMessage {
    private ChatUserMessage() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("ChatUserMessage", AiModule.aiModule, 0, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        // A re-entry on the same thread during setup gets the unfinished reference back, because
        // the reentrant lock alone would let that call run setup again and recurse.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.ChatUserMessage.get());
                TypeInitializer.loadTypeAnnotations();
                // Set last so the lock-free check above never sees true before the referred type
                // is attached.
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
