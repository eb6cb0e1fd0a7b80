/*
 * Keeps one error type of the ai module, which is created bare when the class loads and completed
 * on the first call to get. Completion sets the detail type to the ExecutionStepsRecord type and
 * loads type annotations while holding the runtime's global type lock, so other threads wait until
 * it ends.
 */
package ballerina.ai._1.constants.error_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;

public class MaxIterationExceededErrorType {
    public static final BErrorType type;
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    static {
        type = new BErrorType("$anonType$MaxIterationExceededError$_1", AiModule.aiModule);
    }

    private MaxIterationExceededErrorType() {
    }

    public static BErrorType get() {
        if (initialized) {
            return type;
        } else if ((!initializing) || (!TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    type.setDetailType(ExecutionStepsRecord.get());
                    TypeInitializer.loadTypeAnnotations();
                    // initialized turns true only after annotations load, so the fast path never
                    // hands another thread a half-built type.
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
