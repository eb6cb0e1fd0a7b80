/*
 * Defines LlmError as a runtime error type whose detail is a map of Cloneable values. Its id set
 * is itself, flagged true, and Error, flagged false. LlmConnectionError and
 * LlmInvalidGenerationError list LlmError among their ids. get() builds the type once under the
 * global type lock and registers loadAnnotations, which processes annotations and sets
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

public class LlmError {

    private LlmError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Final and shared, so every return in get(), including the early ones during set-up, yields
     * this same object.
     */
    public static final BErrorType type = new BErrorType("LlmError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // Prevents same-thread re-entry from restarting set-up, which the reentrant lock alone
        // would allow.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "LlmError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(LlmError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
