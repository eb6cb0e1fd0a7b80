/*
 * Lazily completes the LlmInvalidResponseError error type and returns one shared BErrorType from
 * get(). The first caller takes the runtime's global type-initializing lock, sets a detail type of
 * map over Cloneable and three type ids, then hands loadAnnotations to TypeInitializer. The two
 * volatile flags are shared between these methods, and only loadAnnotations sets initialized to
 * true.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class LlmInvalidResponseError {

    private static volatile boolean initialized = false;
    /**
     * True while the locked build runs, so a nested get() on the same thread returns the
     * half-built type instead of starting over.
     */
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("LlmInvalidResponseError",
        AiModule.aiModule);

    private LlmInvalidResponseError() {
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
            // Checked again after locking, because another thread may have completed the build
            // while this one waited.
            if (!initialized) {
                initializing = true;

                LlmInvalidResponseError.type.setDetailType(
                    new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Only the type's own name is added with true; Error and LlmError follow with
                // false.
                typeIdSet.add(AiModule.aiModule, "LlmInvalidResponseError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "LlmError", false);
                LlmInvalidResponseError.type.setTypeIdSet(typeIdSet);
                
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(LlmInvalidResponseError::loadAnnotations);
            }
        } finally {
            // Released in finally, so an exception from Cloneable.get() or the annotation step
            // does not leave the global lock held.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
