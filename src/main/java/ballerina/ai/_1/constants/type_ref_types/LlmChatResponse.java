/*
 * Lazily binds one reference type in the ai module to the LlmChatResponse record type. Here get()
 * calls TypeInitializer.loadTypeAnnotations with no callback and sets both flags itself. Setup
 * therefore finishes before the global lock is released.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

// @type ai:LlmChatResponse
public class LlmChatResponse {
    private LlmChatResponse(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmChatResponse", AiModule.aiModule, 
                                                                         6, false);

    public static BTypeReferenceType get() {
        if (LlmChatResponse.initialized) {
            return LlmChatResponse.referenceType;
        }

        if (LlmChatResponse.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmChatResponse.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after taking the lock, because another thread may have finished setup
            // while this one waited.
            if (!LlmChatResponse.initialized) {
                LlmChatResponse.initializing = true;

                LlmChatResponse.referenceType.setReferredType(ballerina.ai._1.types.record_types.LlmChatResponse.get());
                TypeInitializer.loadTypeAnnotations();

                // Set only after the referred type is attached, so a concurrent caller never sees
                // initialized as true on an unlinked reference.
                LlmChatResponse.initialized = true;
                LlmChatResponse.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmChatResponse.referenceType;
    }
}
