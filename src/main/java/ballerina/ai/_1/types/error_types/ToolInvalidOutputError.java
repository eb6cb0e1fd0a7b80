/*
 * Supplies the ToolInvalidOutputError error type as one static BErrorType completed on first
 * demand. get() takes the global type-initializing lock, sets a detail map over Cloneable and
 * three ids, then passes loadAnnotations to TypeInitializer. Once loadAnnotations has set
 * initialized, get() returns straight away.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolInvalidOutputError {

    /**
     * Checked before any locking; only loadAnnotations sets it to true.
     */
    private static volatile boolean initialized = false;
    /**
     * Lets the thread that holds the lock return the unfinished type on reentry instead of
     * repeating the build.
     */
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("ToolInvalidOutputError",
        AiModule.aiModule);

    private ToolInvalidOutputError() {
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
            // Checked again under the lock, because another thread may have finished while this
            // one was blocked.
            if (!initialized) {
                initializing = true;

                ToolInvalidOutputError.type.setDetailType(new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // The own id carries true; Error and ToolExecutionError are added with false,
                // matching the ids ToolExecutionError.get() gives itself.
                typeIdSet.add(AiModule.aiModule, "ToolInvalidOutputError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "ToolExecutionError", false);
                ToolInvalidOutputError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ToolInvalidOutputError::loadAnnotations);
            }
        } finally {
            // Released in finally, so an exception in the build does not leave the global lock
            // held.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
