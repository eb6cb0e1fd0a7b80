/*
 * Defines the ai module's UnsupportedMediaTypeError type and completes it lazily on the first
 * get(). The object exists from class load, while its detail type and type id set are filled in
 * inside get() under the global type-initializing lock. Setup ends when loadAnnotations sets
 * initialized, so only the first caller pays for locking and building.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class UnsupportedMediaTypeError {

    /**
     * Volatile so the unlocked checks in get() see writes another thread made under the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private UnsupportedMediaTypeError() {}

    public static final BErrorType unsupportedMediaTypeErrorType =
            new BErrorType("UnsupportedMediaTypeError", AiModule.aiModule);

    /**
     * Applies the annotation data and then clears initializing, which ends the window in which
     * nested calls on this thread get the type unfinished.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, unsupportedMediaTypeErrorType);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return unsupportedMediaTypeErrorType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unsupportedMediaTypeErrorType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again because another thread may have completed setup while this one waited
            // for the lock.
            if (!initialized) {
                initializing = true;

                BErrorType errorType = unsupportedMediaTypeErrorType;
                errorType.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), Boolean.valueOf(false).booleanValue()));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Own id flagged true; OpenApiParsingError and Error are added with false, three
                // ids in all.
                typeIdSet.add(AiModule.aiModule, "UnsupportedMediaTypeError", true);
                typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "Error", Boolean.valueOf(false).booleanValue());

                errorType.setTypeIdSet(typeIdSet);

                TypeInitializer.loadTypeAnnotations(UnsupportedMediaTypeError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unsupportedMediaTypeErrorType;
    }
}
