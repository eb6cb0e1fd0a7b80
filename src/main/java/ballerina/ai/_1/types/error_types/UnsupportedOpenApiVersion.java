/*
 * Defines the ai module's UnsupportedOpenApiVersion error type and fills it in lazily on the first
 * get(). The type object is built at class load, but its detail type and type ids are set only
 * inside get() while the global type-initializing lock is held. loadAnnotations sets initialized
 * as its last step, and from then on get() returns without locking.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class UnsupportedOpenApiVersion {

    /**
     * Volatile so the lock-free reads in get() see what another thread wrote while holding the
     * lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private UnsupportedOpenApiVersion() {}

    public static final BErrorType unsupportedOpenApiVersionErrorType =
            new BErrorType("UnsupportedOpenApiVersion", AiModule.aiModule);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, unsupportedOpenApiVersionErrorType);
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return unsupportedOpenApiVersionErrorType;
        }

        /*
         * A re-entrant call from the thread that is already initializing the type gets the type as it is,
         * instead of starting the initialization again
         */
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unsupportedOpenApiVersionErrorType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since a waiting thread may arrive after another has
            // finished setup.
            if (!initialized) {
                initializing = true;

                BErrorType errorType = unsupportedOpenApiVersionErrorType;
                errorType.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), Boolean.valueOf(false).booleanValue()));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Own id flagged true; OpenApiParsingError and Error follow with false, three ids
                // in all.
                typeIdSet.add(AiModule.aiModule, "UnsupportedOpenApiVersion", true);
                typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", Boolean.valueOf(false).booleanValue());
                typeIdSet.add(AiModule.aiModule, "Error", Boolean.valueOf(false).booleanValue());

                errorType.setTypeIdSet(typeIdSet);

                // Handed over as a callback; initialized stays false until loadAnnotations
                // actually runs.
                TypeInitializer.loadTypeAnnotations(UnsupportedOpenApiVersion::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unsupportedOpenApiVersionErrorType;
    }
}
