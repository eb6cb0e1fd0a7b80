/*
 * Lazily links the ToolInvalidInputError type reference to the ToolInvalidInputError error type
 * and applies annotations from the module's shared annotation data. After an unlocked check of the
 * volatile flag, get() attaches the error type under the global type-initializing lock and
 * registers loadAnnotations with TypeInitializer. The flags change only in that callback, so a
 * same-thread nested call before then gets the partial reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolInvalidInputError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * One object for the life of the class: get() fills in its referred type and loadAnnotations
     * its annotations.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolInvalidInputError", AiModule.aiModule, 4, true);

    private ToolInvalidInputError() { }

    public static BTypeReferenceType get() {
        if (ToolInvalidInputError.initialized) {
            return ToolInvalidInputError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolInvalidInputError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolInvalidInputError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ToolInvalidInputError.initialized) {
                ToolInvalidInputError.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.ToolInvalidInputError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(ToolInvalidInputError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolInvalidInputError.typeRef;
    }

    /**
     * Annotations go onto typeRef first; flipping the flags only afterwards keeps fast-path
     * callers from reading the reference before it is annotated.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        ToolInvalidInputError.initialized = true;
        ToolInvalidInputError.initializing = false;
    }
}
