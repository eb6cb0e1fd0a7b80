/*
 * Lazily resolves the ChatCompletionFunctions type reference to its record type and loads type
 * annotations the first time, guarded by the global initialization lock. Every call returns the
 * one shared reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ChatCompletionFunctions {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "ChatCompletionFunctions", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private ChatCompletionFunctions () {
    }

    public static BTypeReferenceType get() {
        // Returns early for completed setup, or for a cyclic call made by the thread already doing
        // the setup.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ChatCompletionFunctions.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally, so an exception from the record type's setup still frees the
            // global lock for other types.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
