/*
 * Builds the ToolInvalidInputError error type once and returns the shared instance on each get().
 * The first caller holds the global type-initializing lock while it sets a detail map over
 * Cloneable and four type ids, then hands loadAnnotations to TypeInitializer. That callback
 * applies annotation data and sets initialized, which ends the locked path.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;
import ballerina.lang_0046value._0.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ToolInvalidInputError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created when the class loads, so callers can hold this reference before its detail type and
     * ids are set.
     */
    public final static BErrorType type = new BErrorType("ToolInvalidInputError",
        AiModule.aiModule);

    private ToolInvalidInputError() {
    }

    /**
     * Callback passed to TypeInitializer; it is the only place where initialized becomes true and
     * initializing returns to false.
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
            if (!initialized) {
                // Set before the detail and ids are attached, so a nested call on this thread
                // returns early rather than re-entering the build.
                initializing = true;

                ToolInvalidInputError.type.setDetailType(new BMapType(Cloneable.get(), false));

                BTypeIdSet  typeIdSet = new BTypeIdSet();
                // Own name with true; Error, LlmInvalidGenerationError and LlmError with false.
                // MissingHttpParameterError.get() repeats all four names and adds its own.
                typeIdSet.add(AiModule.aiModule, "ToolInvalidInputError", true);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "LlmInvalidGenerationError", false);
                typeIdSet.add(AiModule.aiModule, "LlmError", false);
                ToolInvalidInputError.type.setTypeIdSet(typeIdSet);

                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ToolInvalidInputError::loadAnnotations);
            }
        } finally {
            // The finally unlock runs on both normal and exceptional exit from the build.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
