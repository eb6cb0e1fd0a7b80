/*
 * Supplies the MaxIterationExceededError error type, whose detail is the record type returned by
 * ExecutionStepsRecord.get(). The first get() builds it under the global type-initializing lock,
 * sets the detail and the type ids, and registers loadAnnotations with TypeInitializer. Once
 * loadAnnotations has set initialized, every call returns the shared final instance without
 * locking.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MaxIterationExceededError {

    /**
     * Written only in loadAnnotations; because it is volatile, get() can read it without the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("MaxIterationExceededError",
        AiModule.aiModule);

    private MaxIterationExceededError() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return type;
        }
        // This path is only reached when this thread is already inside the locked block, for
        // example through a cycle where ExecutionStepsRecord.get() refers back to this type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Must be set before ExecutionStepsRecord.get() runs, because a cycle back into
                // this get() depends on it to return early.
                initializing = true;

                MaxIterationExceededError.type.setDetailType(ExecutionStepsRecord.get());

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Error is the only other id, added with false; the type's own name alone carries
                // true.
                typeIdSet.add(AiModule.aiModule, "MaxIterationExceededError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                MaxIterationExceededError.type.setTypeIdSet(typeIdSet);
                
                TypeInitializer.loadTypeAnnotations(MaxIterationExceededError::loadAnnotations);
                
            }
        } finally {
            // If ExecutionStepsRecord.get() throws, the lock is still released and initialized
            // stays false, so a later get() runs the build again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

}
