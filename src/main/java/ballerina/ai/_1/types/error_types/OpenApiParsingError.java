/*
 * Lazily finishes the OpenApiParsingError error type and returns that single static instance from
 * get(). The first caller takes the global type-initializing lock, sets a detail type of map over
 * Cloneable and two type ids, and hands loadAnnotations to TypeInitializer. initialized turns true
 * only inside loadAnnotations.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OpenApiParsingError {

    private static volatile boolean initialized = false;
    /**
     * Marks a build in progress; get() checks it together with lock ownership, so only the thread
     * doing the build takes the early return.
     */
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("OpenApiParsingError",
        AiModule.aiModule);

    private OpenApiParsingError() {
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
        // Reentry on the building thread returns the partly set-up type rather than starting the
        // build again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                OpenApiParsingError.type.setDetailType(
                    new BMapType(Cloneable.get(), false));

                BTypeIdSet typeIdSet = new BTypeIdSet();
                // The own id is added with true and Error with false.
                // ParsingStackOverflowError.get() also adds this type's name to its own ids.
                typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                OpenApiParsingError.type.setTypeIdSet(typeIdSet);

                TypeInitializer.loadTypeAnnotations(OpenApiParsingError::loadAnnotations);
            }
        } finally {
            // The finally block releases the lock even when the build throws, leaving initialized
            // false so the next get() tries again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
