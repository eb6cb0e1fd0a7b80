/*
 * Defines InsufficientScopeError as a runtime error type whose detail is a map of Cloneable
 * values. It carries the largest id set in this group, four entries: its own name flagged true,
 * and Error, ToolExecutionError and TokenValidationError flagged false. get() performs this set-up
 * once while holding the global type lock. The loadAnnotations callback registered with
 * TypeInitializer processes annotation data and then marks the type initialized.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InsufficientScopeError {

    private InsufficientScopeError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("InsufficientScopeError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // Both conditions must hold. Another thread seeing initializing true does not hold the
        // lock, so it waits at lock() rather than getting a half-built type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "InsufficientScopeError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				// Of the four entries, only the first is flagged true.
				typeIdSet.add(AiModule.aiModule, "ToolExecutionError", false);
				typeIdSet.add(AiModule.aiModule, "TokenValidationError", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(InsufficientScopeError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
