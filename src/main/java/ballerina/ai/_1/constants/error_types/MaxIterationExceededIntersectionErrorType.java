/*
 * Keeps the ai module's intersection error type that carries the MaxIterationExceededError and
 * Error ids. The bare type is made when the class loads. The first get call sets its detail to the
 * ExecutionStepsRecord type, attaches the ids and loads annotations under the runtime's global
 * type lock. It marks initialized only at the end, so no other thread sees a partial type.
 */
package ballerina.ai._1.constants.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

public class MaxIterationExceededIntersectionErrorType {
    public static final BErrorType type;
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    static {
        type = new BErrorType("$anonIntersectionErrorType$_0", AiModule.aiModule);
    }

    private MaxIterationExceededIntersectionErrorType() {
    }

    public static BErrorType get() {
        if (initialized) {
            return type;
        } else if ((!initializing) || (!TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked under the lock because a thread that waited for it may find another
                // thread has already finished setup.
                if (!initialized) {
                    initializing = true;
                    type.setDetailType(ExecutionStepsRecord.get());
                    // Both ids belong to the ai module, and only MaxIterationExceededError is
                    // added with the flag set to true.
                    BTypeIdSet typeIdSet = new BTypeIdSet();
                    typeIdSet.add(AiModule.aiModule, "MaxIterationExceededError", true);
                    typeIdSet.add(AiModule.aiModule, "Error", false);
                    type.setTypeIdSet(typeIdSet);
                    TypeInitializer.loadTypeAnnotations();
                    initialized = true;
                    initializing = false;
                }

            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        } else {
            // Re-entrant call from the thread that is still initializing this type
            return type;
        }
    }
}
