/*
 * Lazily links the TaskCompletedError type reference to the TaskCompletedError error type and
 * applies annotations to it from the module's shared annotation data. get() checks a volatile flag
 * without locking, then attaches the error type under the global type-initializing lock. It hands
 * loadAnnotations to TypeInitializer, which finishes the setup by processing annotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TaskCompletedError {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("TaskCompletedError", AiModule.aiModule, 4, true);

    private TaskCompletedError() { }

    public static BTypeReferenceType get() {
        if (TaskCompletedError.initialized) {
            return TaskCompletedError.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (TaskCompletedError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return TaskCompletedError.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!TaskCompletedError.initialized) {
                TaskCompletedError.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.TaskCompletedError.get());
                // The flags are updated in loadAnnotations once the annotations are processed
                TypeInitializer.loadTypeAnnotations(TaskCompletedError::loadAnnotations);
            }
        } finally {
            // Released in finally, so a throw during setup still frees the lock; initialized then
            // stays false and a later call tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return TaskCompletedError.typeRef;
    }

    /**
     * Processes annotations onto typeRef before the flags change, so the unlocked check in get()
     * passes only once the annotations are on the reference.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, typeRef);
        TaskCompletedError.initialized = true;
        TaskCompletedError.initializing = false;
    }
}
