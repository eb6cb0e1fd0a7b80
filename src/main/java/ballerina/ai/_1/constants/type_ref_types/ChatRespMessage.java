/*
 * Lazily links the ChatRespMessage type reference to its record type and loads type annotations
 * once, holding the runtime's global initialization lock. Every call returns the single cached
 * reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatRespMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatRespMessage", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatRespMessage () {
    }

    public static BTypeReferenceType get() {
        // Only the thread holding the lock can return during setup. Others block below until
        // initialized is visible.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatRespMessage.get());
                TypeInitializer.loadTypeAnnotations();
                // Set after annotations load, keeping the lock-free path closed until then.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
