/*
 * Provides the ai module's LlmConnectionError reference type, which is created eagerly but linked
 * lazily to the error type of the same name. get() attaches the referred type under the global
 * type lock. The loadAnnotations callback then applies the shared annotation data and marks setup
 * done. Across the two methods the state moves from not started, to initializing, to initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:LlmConnectionError
public class LlmConnectionError {
    private LlmConnectionError(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Allocated at class load, so every caller receives this same object, including a caller
     * caught in a cycle. Its referred type is filled in later.
     */
    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("LlmConnectionError", AiModule.aiModule, 
                                                                         4, true);

    public static BTypeReferenceType get() {
        if (LlmConnectionError.initialized) {
            return LlmConnectionError.referenceType;
        }

        // Requires both the flag and lock ownership, so only the thread doing the setup can return
        // before linking is complete.
        if (LlmConnectionError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return LlmConnectionError.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!LlmConnectionError.initialized) {
                LlmConnectionError.initializing = true;

                LlmConnectionError.referenceType.setReferredType(ballerina.ai._1.types.error_types.LlmConnectionError.get());
                TypeInitializer.loadTypeAnnotations(LlmConnectionError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return LlmConnectionError.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        LlmConnectionError.initialized = true;
        LlmConnectionError.initializing = false;

    }
}
