/*
 * Lazily sets the ChatAssistantMessage type reference to refer to its record type and loads type
 * annotations once under the global initialization lock. The same reference instance is returned
 * on every call.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatAssistantMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatAssistantMessage", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatAssistantMessage () {
    }

    public static BTypeReferenceType get() {
        // A re-entrant call on the setup thread returns the reference as-is, preventing endless
        // recursion through a cyclic referred type.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed setup while this one waited for the lock, so the
            // flag is tested again.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatAssistantMessage.get());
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
