/*
 * Defines LlmInvalidGenerationError as a runtime error type with a Cloneable-valued map as detail.
 * It has three type ids: itself, flagged true, and Error and LlmError, both flagged false. get()
 * does the one-time set-up while holding the global type lock and hands loadAnnotations to
 * TypeInitializer. Until that callback sets initialized, callers on other threads still go through
 * the lock.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class LlmInvalidGenerationError {

    private LlmInvalidGenerationError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("LlmInvalidGenerationError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // A same-thread caller arriving while set-up is in progress gets the type back before its
        // detail type and ids are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "LlmInvalidGenerationError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				typeIdSet.add(AiModule.aiModule, "LlmError", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(LlmInvalidGenerationError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
