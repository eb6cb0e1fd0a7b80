/*
 * Creates the MemoryError runtime error type once and returns the same object from every get().
 * Under the global type-initializing lock, the first caller sets a detail type of map over
 * Cloneable and two type ids, then passes loadAnnotations to TypeInitializer. That callback
 * applies the module's annotation data and marks the type finished.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class MemoryError {

    /**
     * Fast-path flag, read before any locking; it stays false until loadAnnotations runs.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("MemoryError",
        AiModule.aiModule);

    private MemoryError() {
    }

    /**
     * Callback for TypeInitializer.loadTypeAnnotations: applies the shared AnnotationData to this
     * type, then clears the in-progress flag.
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
            // Re-tested inside the lock, so two threads that both saw initialized as false do not
            // both build the type.
            if (!initialized) {
                initializing = true;

                MemoryError.type.setDetailType(
                    new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Two ids: MemoryError itself, marked true, and Error, marked false.
                typeIdSet.add(AiModule.aiModule, "MemoryError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                MemoryError.type.setTypeIdSet(typeIdSet);
                
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(MemoryError::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
