/*
 * Holds the single ai:LlmInvalidResponseError reference type and connects it, on first use, to the
 * error type defined under error_types. Setup is split across two methods. get() links the
 * referred type while holding TypeInitializer's global lock. loadAnnotations, which is handed to
 * TypeInitializer, processes the annotation data and only then sets initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:LlmInvalidResponseError
public class LlmInvalidResponseError {
    private LlmInvalidResponseError(){};
    
    /**
     * Stays false until loadAnnotations runs, so any call that reaches the lock before then
     * repeats the linking step under the lock.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks that setup has begun. Together with the lock-ownership test in get(), it lets a
     * recursive call on the setup thread return early.
     */
    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmInvalidResponseError", AiModule.aiModule, 
                                                                         4, true);

    public static BTypeReferenceType get() {
        if (LlmInvalidResponseError.initialized) {
            return LlmInvalidResponseError.referenceType;
        }

        if (LlmInvalidResponseError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmInvalidResponseError.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!LlmInvalidResponseError.initialized) {
                LlmInvalidResponseError.initializing = true;

                LlmInvalidResponseError.referenceType.setReferredType(ballerina.ai._1.types.error_types.LlmInvalidResponseError.get());
                TypeInitializer.loadTypeAnnotations(LlmInvalidResponseError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmInvalidResponseError.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        LlmInvalidResponseError.initialized = true;
        LlmInvalidResponseError.initializing = false;

    }
}
