/*
 * Lazily binds the TokenValidationError type reference to the TokenValidationError error type and
 * applies its annotations from the module's shared annotation data. get() skips locking once the
 * volatile initialized flag is set. Otherwise it attaches the error type under the global
 * type-initializing lock and passes loadAnnotations to TypeInitializer to finish the work and flip
 * the flags.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TokenValidationError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TokenValidationError", AiModule.aiModule, 4, true);

    private TokenValidationError() { }

    public static BTypeReferenceType get() {
        if (TokenValidationError.initialized) {
            return TokenValidationError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TokenValidationError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return TokenValidationError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TokenValidationError.initialized) {
                TokenValidationError.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.TokenValidationError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(TokenValidationError::loadAnnotations);
            }
        } finally {
            // The lock is freed even if setup throws; the flags are then left unfinished and a
            // later call on another thread repeats the locked path.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TokenValidationError.typeRef;
    }

    /**
     * Sets initialized only after annotations are on typeRef; the volatile write publishes both
     * the referred type and the annotations to unlocked readers.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        TokenValidationError.initialized = true;
        TokenValidationError.initializing = false;
    }
}
