/*
 * Defines the ai module's ToolNotFoundError type and completes it lazily on the first get(). The
 * type object exists as soon as the class loads, but its detail type and type ids are filled in
 * only inside get(), under the global type-initializing lock. Setup counts as done only when
 * loadAnnotations sets initialized, so later calls take the unlocked fast path.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolNotFoundError {

    /**
     * Volatile so the unlocked checks in get() see writes that another thread made while holding
     * the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private ToolNotFoundError() {}

    public static final BErrorType toolNotFoundErrorType =
            new BErrorType("ToolNotFoundError", AiModule.aiModule);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, toolNotFoundErrorType);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return toolNotFoundErrorType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return toolNotFoundErrorType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished setup while
            // this one waited.
            if (!initialized) {
                initializing = true;

                BErrorType errorType = toolNotFoundErrorType;
                // Detail values are typed as a map of Cloneable; the flag argument evaluates to
                // plain false.
                errorType.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), Boolean.valueOf(false).booleanValue()));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // The type's own id is flagged true and the three parent ids below are added with
                // false, four ids in all.
                typeIdSet.add(AiModule.aiModule, "ToolNotFoundError", true);
                typeIdSet.add(AiModule.aiModule, "Error", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "LlmInvalidGenerationError", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "LlmError", Boolean.valueOf(false).booleanValue());

                errorType.setTypeIdSet(typeIdSet);

                // loadAnnotations is passed in as a callback, and initialized stays false until it
                // runs.
                TypeInitializer.loadTypeAnnotations(ToolNotFoundError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return toolNotFoundErrorType;
    }
}
