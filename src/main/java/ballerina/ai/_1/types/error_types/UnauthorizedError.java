/*
 * Defines the ai module's UnauthorizedError type and fills it in lazily on the first get(). The
 * type object is created at class load, but its detail type and type ids are set only inside get()
 * while the global type-initializing lock is held. Completion is marked when loadAnnotations sets
 * initialized, after which get() returns without locking.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class UnauthorizedError {

    /**
     * Volatile so the lock-free reads at the top of get() observe writes made under the lock by
     * another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private UnauthorizedError() {}

    public static final BErrorType unauthorizedErrorType =
            new BErrorType("UnauthorizedError", AiModule.aiModule);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, unauthorizedErrorType);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return unauthorizedErrorType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unauthorizedErrorType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Repeated under the lock since a thread that waited may find setup already done by
            // another.
            if (!initialized) {
                initializing = true;

                BErrorType errorType = unauthorizedErrorType;
                // Detail values form a map of Cloneable; the flag evaluates to plain false.
                errorType.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), Boolean.valueOf(false).booleanValue()));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Own id flagged true, then Error and ToolExecutionError added with false, three
                // ids in all.
                typeIdSet.add(AiModule.aiModule, "UnauthorizedError", true);
                typeIdSet.add(AiModule.aiModule, "Error", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "ToolExecutionError", Boolean.valueOf(false).booleanValue());

                errorType.setTypeIdSet(typeIdSet);

                TypeInitializer.loadTypeAnnotations(UnauthorizedError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unauthorizedErrorType;
    }
}
