/*
 * Lazily finishes the ToolExecutionError error type and hands out one static BErrorType from
 * get(). The first caller takes the global type-initializing lock, sets a detail map over
 * Cloneable and two ids, then registers loadAnnotations with TypeInitializer.
 * TokenAcquisitionError, TokenValidationError and ToolInvalidOutputError each add this type's name
 * to their own ids.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolExecutionError {

    /**
     * Set only by loadAnnotations; while it is false, every get() that is not reentrant goes
     * through the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("ToolExecutionError",
        AiModule.aiModule);

    private ToolExecutionError() {
    }

    /**
     * Runs through TypeInitializer.loadTypeAnnotations, applying the shared annotation data before
     * marking the type finished.
     */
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
            // Re-tested under the lock, because a thread that waited may find the build already
            // done.
            if (!initialized) {
                initializing = true;

                ToolExecutionError.type.setDetailType(new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Two ids: ToolExecutionError with true and Error with false.
                typeIdSet.add(AiModule.aiModule, "ToolExecutionError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                ToolExecutionError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ToolExecutionError::loadAnnotations);
            }
        } finally {
            // Released in finally, so a failed build leaves the lock free and initialized false
            // for a later retry.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
