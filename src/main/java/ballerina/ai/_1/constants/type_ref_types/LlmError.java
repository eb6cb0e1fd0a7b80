/*
 * Keeps one lazily completed reference type for ai:LlmError that points at the error type in the
 * error_types package. The first get() call links it under TypeInitializer's global lock and
 * passes loadAnnotations. That callback processes the module's annotation data and then records
 * completion.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:LlmError
public class LlmError {
    private LlmError(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmError", AiModule.aiModule, 
                                                                         4, true);

    public static BTypeReferenceType get() {
        if (LlmError.initialized) {
            return LlmError.referenceType;
        }

        if (LlmError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmError.referenceType;
        }

        // Only one thread at a time can link a type through this shared lock. A thread that
        // already holds it is caught by the check above instead.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!LlmError.initialized) {
                LlmError.initializing = true;

                LlmError.referenceType.setReferredType(ballerina.ai._1.types.error_types.LlmError.get());
                TypeInitializer.loadTypeAnnotations(LlmError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmError.referenceType;
    }

    /**
     * Assumes get() has already set the referred type, because it marks the reference initialized
     * without checking.
     */
    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        LlmError.initialized = true;
        LlmError.initializing = false;

    }
}
