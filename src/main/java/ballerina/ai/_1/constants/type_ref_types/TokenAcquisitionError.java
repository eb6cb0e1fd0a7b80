/*
 * Lazily links the TokenAcquisitionError type reference to the TokenAcquisitionError error type
 * and attaches annotations from the module's shared annotation data. After a lock-free check of
 * the volatile flag, get() attaches the error type under the global type-initializing lock and
 * registers loadAnnotations with TypeInitializer. Until that callback runs, initialized stays
 * false, so callers keep going through the locked path.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TokenAcquisitionError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TokenAcquisitionError", AiModule.aiModule, 4, true);

    private TokenAcquisitionError() { }

    public static BTypeReferenceType get() {
        if (TokenAcquisitionError.initialized) {
            return TokenAcquisitionError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TokenAcquisitionError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return TokenAcquisitionError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TokenAcquisitionError.initialized) {
                TokenAcquisitionError.initializing = true;
                // Computing the argument may call back into this get() on the same thread, which
                // then returns the reference before its referred type is attached.
                typeRef.setReferredType(ballerina.ai._1.types.error_types.TokenAcquisitionError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(TokenAcquisitionError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TokenAcquisitionError.typeRef;
    }

    /**
     * Annotation processing comes first; only then are the flags flipped, so the unlocked check in
     * get() never passes on a reference without its annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        TokenAcquisitionError.initialized = true;
        TokenAcquisitionError.initializing = false;
    }
}
