/*
 * Lazily connects one ai module reference type to the LlmToolResponse record type, doing the whole
 * setup inside one locked block of get(). That block links the record type, calls
 * TypeInitializer.loadTypeAnnotations with no callback, and then marks the reference initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

// @type ai:LlmToolResponse
public class LlmToolResponse {
    private LlmToolResponse(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmToolResponse", AiModule.aiModule, 
                                                                         6, false);

    public static BTypeReferenceType get() {
        if (LlmToolResponse.initialized) {
            return LlmToolResponse.referenceType;
        }

        // Lets a recursive call on the same thread during setReferredType return the unfinished
        // reference rather than repeating setup.
        if (LlmToolResponse.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmToolResponse.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!LlmToolResponse.initialized) {
                LlmToolResponse.initializing = true;

                LlmToolResponse.referenceType.setReferredType(ballerina.ai._1.types.record_types.LlmToolResponse.get());
                TypeInitializer.loadTypeAnnotations();

                LlmToolResponse.initialized = true;
                LlmToolResponse.initializing = false;
            }
        } finally {
            // In finally, so an exception while building the record type still releases the global
            // lock. initialized then stays false and the next call retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmToolResponse.referenceType;
    }
}
