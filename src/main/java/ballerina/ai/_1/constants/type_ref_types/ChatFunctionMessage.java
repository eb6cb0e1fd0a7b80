/*
 * Binds the ChatFunctionMessage type reference to its record type and loads type annotations once,
 * under the runtime's global type-initialization lock. The volatile flags let later callers skip
 * locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatFunctionMessage {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatFunctionMessage", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatFunctionMessage () {
    }

    public static BTypeReferenceType get() {
        // The setup thread may see its own partly initialized reference here if the record type
        // refers back, avoiding a repeat of setReferredType.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because a concurrent caller may already have finished
            // the work.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatFunctionMessage.get());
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
