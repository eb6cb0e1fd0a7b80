/*
 * Lazily binds the ToolInvalidOutputError type reference to the ToolInvalidOutputError error type
 * and adds annotations from the module's shared annotation data. get() returns at once when the
 * volatile initialized flag is set. Otherwise it works under the global type-initializing lock and
 * registers loadAnnotations with TypeInitializer to finish setup by processing annotations and
 * setting the flags.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolInvalidOutputError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolInvalidOutputError", AiModule.aiModule, 4, true);

    private ToolInvalidOutputError() { }

    /**
     * Returns the shared reference after setup or, for a nested call on the setup thread, before
     * it is complete.
     */
    public static BTypeReferenceType get() {
        if (ToolInvalidOutputError.initialized) {
            return ToolInvalidOutputError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolInvalidOutputError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolInvalidOutputError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ToolInvalidOutputError.initialized) {
                ToolInvalidOutputError.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.ToolInvalidOutputError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(ToolInvalidOutputError::loadAnnotations);
            }
        } finally {
            // Freed in finally; if setup throws, initialized stays false, so a later call from
            // another thread takes the lock and tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolInvalidOutputError.typeRef;
    }

    /**
     * Annotations are processed before initialized is set, and that volatile write publishes the
     * finished reference to unlocked readers in get().
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        ToolInvalidOutputError.initialized = true;
        ToolInvalidOutputError.initializing = false;
    }
}
