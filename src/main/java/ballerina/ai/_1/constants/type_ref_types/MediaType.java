/*
 * Lazily links one ai module reference type to the MediaType record type. All setup happens inside
 * the locked block of get(), which calls TypeInitializer.loadTypeAnnotations with no callback and
 * sets the flags itself before unlocking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

// @type ai:MediaType
public class MediaType {
    private MediaType(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("MediaType", AiModule.aiModule, 
                                                                         6, false);

    public static BTypeReferenceType get() {
        // Volatile read that is true only after the locked block has completed, so no lock is
        // taken once setup is done.
        if (MediaType.initialized) {
            return MediaType.referenceType;
        }

        if (MediaType.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return MediaType.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!MediaType.initialized) {
                MediaType.initializing = true;

                MediaType.referenceType.setReferredType(ballerina.ai._1.types.record_types.MediaType.get());
                TypeInitializer.loadTypeAnnotations();

                // Set only after loadTypeAnnotations returns. If either earlier step throws, this
                // flag stays false and a later call retries.
                MediaType.initialized = true;
                MediaType.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return MediaType.referenceType;
    }
}
