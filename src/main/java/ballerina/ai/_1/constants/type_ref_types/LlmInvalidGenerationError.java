/*
 * Resolves the ai module's LlmInvalidGenerationError reference type on demand. The reference
 * object exists from class load. The first get() call points it at the matching error type and
 * registers loadAnnotations with TypeInitializer. That callback applies the shared annotation data
 * to this reference and is the only place in this class that marks it initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:LlmInvalidGenerationError
public class LlmInvalidGenerationError {
    /**
     * The class is used only through its static members.
     */
    private LlmInvalidGenerationError(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmInvalidGenerationError", AiModule.aiModule, 
                                                                         4, true);

    public static BTypeReferenceType get() {
        if (LlmInvalidGenerationError.initialized) {
            return LlmInvalidGenerationError.referenceType;
        }

        // Both conditions are needed. initializing alone may be true because another thread is
        // partway through setup, and that thread must be waited for at the lock rather than
        // handing out an unlinked reference.
        if (LlmInvalidGenerationError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmInvalidGenerationError.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!LlmInvalidGenerationError.initialized) {
                LlmInvalidGenerationError.initializing = true;

                LlmInvalidGenerationError.referenceType.setReferredType(ballerina.ai._1.types.error_types.LlmInvalidGenerationError.get());
                TypeInitializer.loadTypeAnnotations(LlmInvalidGenerationError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmInvalidGenerationError.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        LlmInvalidGenerationError.initialized = true;
        LlmInvalidGenerationError.initializing = false;

    }
}
