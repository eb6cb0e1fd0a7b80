/*
 * Defines LlmConnectionError as a runtime error type with a map-of-Cloneable detail. Its ids are
 * its own name, flagged true, with Error and LlmError flagged false. LlmInvalidGenerationError has
 * the same id shape. get() completes the type under the global type lock on first use and passes
 * loadAnnotations to TypeInitializer. That callback applies annotation data and marks the type
 * initialized.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class LlmConnectionError {

    private LlmConnectionError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("LlmConnectionError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // For example, on the first call initialized and initializing are both false, so control
        // falls to lock(). A same-thread call after initializing is set returns here instead.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "LlmConnectionError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				// LlmError's own id set names itself true and Error false, so this type carries
				// both of those names.
				typeIdSet.add(AiModule.aiModule, "LlmError", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(LlmConnectionError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
