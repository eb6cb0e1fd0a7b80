/*
 * Binds the ChatSystemMessage type reference to its record type and loads type annotations on the
 * first get(), under the global type-initialization lock. Subsequent calls return the cached
 * shared reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatSystemMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatSystemMessage", AiModule.aiModule, 0, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatSystemMessage () {
    }

    public static BTypeReferenceType get() {
        // The setup thread may re-enter through its record type and gets the partly built
        // reference instead of recursing.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatSystemMessage.get());
                TypeInitializer.loadTypeAnnotations();
                // Marked complete only after annotations load, so other threads cannot take the
                // unlocked path too early.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
