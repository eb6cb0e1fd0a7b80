/*
 * Lazily builds the ai:MaxIterationExceededError reference type. Its referred type is a new
 * intersection of Error.get() and MaxIterationExceededErrorType, with
 * MaxIterationExceededIntersectionErrorType supplied after the constituent array. get() does this
 * under the global type-initializing lock and registers loadAnnotations. That callback applies the
 * shared annotation data and then marks the reference initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai._1.constants.error_types.MaxIterationExceededErrorType;
import ballerina.ai._1.constants.error_types.MaxIterationExceededIntersectionErrorType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

// @type ai:MaxIterationExceededError
public class MaxIterationExceededError {
    private MaxIterationExceededError(){};
    
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    private static BTypeReferenceType referenceType
     = new BTypeReferenceType("MaxIterationExceededError", AiModule.aiModule, 
                                                                         4, true);

    public static BTypeReferenceType get() {
        if (MaxIterationExceededError.initialized) {
            return MaxIterationExceededError.referenceType;
        }

        // While the nested get() calls for the constituents are running, any path that leads back
        // here on the same thread returns this reference instead of building a second
        // intersection.
        if (MaxIterationExceededError.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return MaxIterationExceededError.referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!MaxIterationExceededError.initialized) {
                MaxIterationExceededError.initializing = true;

                // Built inside the locked block, so at most one thread creates the intersection at
                // a time. Its trailing arguments repeat the 4 and true given to the reference at
                // construction.
                MaxIterationExceededError.referenceType.setReferredType(new BIntersectionType("MaxIterationExceededError", AiModule.aiModule, 
                                new Type[]{ Error.get(), MaxIterationExceededErrorType.get() },
                                MaxIterationExceededIntersectionErrorType.get(), 4, true));
                TypeInitializer.loadTypeAnnotations(MaxIterationExceededError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return MaxIterationExceededError.referenceType;
    }

    public static void loadAnnotations() {
        
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        
        MaxIterationExceededError.initialized = true;
        MaxIterationExceededError.initializing = false;

    }
}
