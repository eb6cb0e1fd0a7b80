/*
 * Supplies the MissingHttpParameterError error type as one shared BErrorType, completed lazily on
 * the first get(). The build runs under the global type-initializing lock: it sets a detail type
 * of map over Cloneable and five type ids, then gives loadAnnotations to TypeInitializer. Only
 * loadAnnotations sets initialized, so only after it runs does get() return without locking.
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

public class MissingHttpParameterError {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public final static BErrorType type = new BErrorType("MissingHttpParameterError",
        AiModule.aiModule);

    private MissingHttpParameterError() {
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
        // A call from the thread that is already building this type returns it unfinished. Since
        // that thread already holds the lock, locking again would re-enter the build block.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second test after acquiring the lock, since another thread may have finished the
            // build while this one waited.
            if (!initialized) {
                initializing = true;

                MissingHttpParameterError.type.setDetailType(new BMapType(Cloneable.get(), false));
                BTypeIdSet typeIdSet = new BTypeIdSet();
                // Five ids: this type's own with true, plus ToolInvalidInputError, Error,
                // LlmInvalidGenerationError and LlmError with false. The result is a superset of
                // the four ids ToolInvalidInputError.get() registers.
                typeIdSet.add(AiModule.aiModule, "MissingHttpParameterError", true);
                typeIdSet.add(AiModule.aiModule, "ToolInvalidInputError", false);
                typeIdSet.add(AiModule.aiModule, "Error", false);
                typeIdSet.add(AiModule.aiModule, "LlmInvalidGenerationError", false);
                typeIdSet.add(AiModule.aiModule, "LlmError", false);
                MissingHttpParameterError.type.setTypeIdSet(typeIdSet);
                TypeInitializer.loadTypeAnnotations(MissingHttpParameterError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
