/*
 * Lazily builds the runtime error type `$anonIntersectionErrorType$_0` in the ai module. Its
 * detail type is ExecutionStepsRecord and it carries two type ids: MaxIterationExceededError,
 * flagged true, and Error, flagged false. The static type object exists from class load with only
 * its name. get() fills it in once under the global type lock, then hands loadAnnotations to
 * TypeInitializer; that callback applies the module annotation data and is the only place that
 * marks the type initialized.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class $anonIntersectionErrorType$_0 {

    private $anonIntersectionErrorType$_0() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BErrorType type = new BErrorType("$anonIntersectionErrorType$_0", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        // The lock lets the same thread back in, so a nested get() during set-up would otherwise
        // run the set-up again and recurse; here it gets the half-built object instead.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(ExecutionStepsRecord.get());
				BTypeIdSet typeIdSet = new BTypeIdSet();
				// Here the true-flagged id is not the class's own name, unlike the named error
				// types beside it.
				typeIdSet.add(AiModule.aiModule, "MaxIterationExceededError", true);
				typeIdSet.add(AiModule.aiModule, "Error", false);
				type.setTypeIdSet(typeIdSet);				TypeInitializer.loadTypeAnnotations($anonIntersectionErrorType$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
