/*
 * Defines the ai module's UnsupportedSerializationError type and completes it lazily on the first
 * get(). The object is created at class load, while its detail type and type id set are filled in
 * inside get() under the global type-initializing lock. Setup counts as done only once
 * loadAnnotations sets initialized, after which get() takes the unlocked fast path.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class UnsupportedSerializationError {

    /**
     * Volatile so the unlocked checks in get() see writes made under the lock by another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private UnsupportedSerializationError() {}

    public static final BErrorType unsupportedSerializationErrorType =
            new BErrorType("UnsupportedSerializationError", AiModule.aiModule);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, unsupportedSerializationErrorType);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return unsupportedSerializationErrorType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unsupportedSerializationErrorType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again because another thread may have completed setup while this one was
            // blocked on the lock.
            if (!initialized) {
                initializing = true;

                BErrorType errorType = unsupportedSerializationErrorType;
                // Detail values are a map of Cloneable; the flag argument evaluates to plain
                // false.
                errorType.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), Boolean.valueOf(false).booleanValue()));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Own id flagged true; OpenApiParsingError and Error are added with false, three
                // ids in all.
                typeIdSet.add(AiModule.aiModule, "UnsupportedSerializationError", true);
                typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "Error", Boolean.valueOf(false).booleanValue());

                errorType.setTypeIdSet(typeIdSet);

                TypeInitializer.loadTypeAnnotations(UnsupportedSerializationError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unsupportedSerializationErrorType;
    }
}
