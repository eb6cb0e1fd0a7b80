/*
 * On first use, binds the ChatReqMessage type reference to its record type and loads type
 * annotations inside the global type-initialization lock. Later calls return the same reference
 * without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatReqMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatReqMessage", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatReqMessage () {
    }

    public static BTypeReferenceType get() {
        // A cyclic request from the initializing thread gets the partly built reference rather
        // than re-running setup.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed setup while this one was blocked, so the flag is
            // checked again.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatReqMessage.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
