/*
 * Lazily links the ToolExecutionError type reference to the ToolExecutionError error type and
 * applies annotations from the module's shared annotation data. get() checks a volatile flag
 * without locking, then attaches the error type under the global type-initializing lock. It leaves
 * the marking of completion to loadAnnotations, which it registers with TypeInitializer.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolExecutionError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolExecutionError", AiModule.aiModule, 4, true);

    private ToolExecutionError() { }

    public static BTypeReferenceType get() {
        if (ToolExecutionError.initialized) {
            return ToolExecutionError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolExecutionError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolExecutionError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ToolExecutionError.initialized) {
                ToolExecutionError.initializing = true;
                // Evaluated before setReferredType, so a same-thread call made while the error
                // type is being built receives typeRef without a referred type.
                typeRef.setReferredType(ballerina.ai._1.types.error_types.ToolExecutionError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(ToolExecutionError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolExecutionError.typeRef;
    }

    /**
     * Processes annotations onto typeRef, then marks it done; reversing the order would let
     * fast-path callers see an unannotated reference.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        ToolExecutionError.initialized = true;
        ToolExecutionError.initializing = false;
    }
}
