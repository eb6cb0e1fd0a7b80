/*
 * Lazily completes the TokenAcquisitionError error type and returns one shared BErrorType from
 * get(). The first caller holds the global type-initializing lock while it sets a detail map over
 * Cloneable and three type ids, then passes loadAnnotations to TypeInitializer. Only
 * loadAnnotations marks the type initialized.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class TokenAcquisitionError {

    private static volatile boolean initialized = false;
    /**
     * Paired with a lock-ownership test in get(), so only the thread already building may return
     * the unfinished type.
     */
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("TokenAcquisitionError",
        AiModule.aiModule);

    private TokenAcquisitionError() {
    }

    /**
     * Callback run through TypeInitializer: applies AnnotationData to the type and sets the
     * finished flags used by get().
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
            // Rechecked once the lock is held, since another thread may have completed the build
            // first.
            if (!initialized) {
                initializing = true;

                TokenAcquisitionError.type.setDetailType(new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Own name with true; Error and ToolExecutionError with false, which are the two
                // ids ToolExecutionError.get() registers.
                typeIdSet.add(AiModule.aiModule, "TokenAcquisitionError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "ToolExecutionError", false);
                TokenAcquisitionError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(TokenAcquisitionError::loadAnnotations);
            }
        } finally {
            // Unlock in finally keeps the global lock from staying held if the build throws.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
