/*
 * Builds the TaskCompletedError error type on first demand and returns the same static instance
 * every time. The first get() locks the global type-initializing lock, sets a detail map over
 * Cloneable and two ids, then passes loadAnnotations to TypeInitializer. That callback applies the
 * module's annotation data and sets initialized, which lets later calls return without locking.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TaskCompletedError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Constructed at class load with only a name and a module; the detail type and ids are
     * attached later in get().
     */
    public final static BErrorType type = new BErrorType("TaskCompletedError",
        AiModule.aiModule);

    private TaskCompletedError() {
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
        // If we're already initializing on this SAME thread, reentrancy is OK.
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return type;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set first in the block, so any nested get() on this thread during the steps
                // below returns at once.
                initializing = true;

                TaskCompletedError.type.setDetailType(
                    new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Only two ids here: TaskCompletedError with true and Error with false.
                typeIdSet.add(AiModule.aiModule, "TaskCompletedError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                TaskCompletedError.type.setTypeIdSet(typeIdSet);
                
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(TaskCompletedError::loadAnnotations);
            }
        } finally {
            // Released in finally, whether the build completed or threw.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
