/*
 * Defines InvalidReferenceError as a runtime error type whose detail is a map of Cloneable values.
 * It has three ids: itself, flagged true, with OpenApiParsingError and Error flagged false, the
 * same shape as IncompleteSpecificationError. get() does the set-up once under the global type
 * lock. Completion waits for TypeInitializer to run loadAnnotations, the only place initialized
 * becomes true.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InvalidReferenceError {

    private InvalidReferenceError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("InvalidReferenceError", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // On a nested call from the same thread mid-set-up, this returns the type as it stands,
        // since the reentrant lock would not stop a second pass through the set-up.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This second check inside the lock stops a thread that waited at lock() from redoing
            // set-up already finished by another.
            if(!initialized) {
                initializing = true;				type.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
				BTypeIdSet typeIdSet = new BTypeIdSet();
				typeIdSet.add(AiModule.aiModule, "InvalidReferenceError", true);
				typeIdSet.add(AiModule.aiModule, "OpenApiParsingError", false);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations(InvalidReferenceError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
