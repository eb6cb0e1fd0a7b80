/*
 * Lazily completes the runtime error type `$anonType$MaxIterationExceededError$_1` by giving it
 * the ExecutionStepsRecord detail type and then registering its annotation loader. Unlike the
 * intersection type, it sets no type id set. Every path through get() returns the same static
 * object; only the first call on an uninitialized type takes the global type lock and does the
 * set-up.
 */
package ballerina.ai._1.types.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class $anonType$MaxIterationExceededError$_1 {

    private $anonType$MaxIterationExceededError$_1() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created bare at class load so get() can hand out a stable reference before the detail type
     * is attached.
     */
    public static final BErrorType type = new BErrorType("$anonType$MaxIterationExceededError$_1", AiModule.aiModule);

    public static BErrorType get() {
        if(initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if(!initialized) {
                initializing = true;				type.setDetailType(ExecutionStepsRecord.get());
				// This line does not set initialized; it turns true only when loadAnnotations
				// runs, and until then calls from other threads keep queueing on the lock.
				TypeInitializer.loadTypeAnnotations($anonType$MaxIterationExceededError$_1::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
