/*
 * Ties the ToolExecutionResult type reference to the ToolExecutionResult record type on first
 * call, then returns the same reference from every call. A volatile flag avoids locking after
 * setup. The global type-initializing lock serializes the one-time work, and a nested call from
 * the lock-holding thread gets the reference early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ToolExecutionResult {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolExecutionResult", AiModule.aiModule, 0, false);

    private ToolExecutionResult() { }

    public static BTypeReferenceType get() {
        if (ToolExecutionResult.initialized) {
            return ToolExecutionResult.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolExecutionResult.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolExecutionResult.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!ToolExecutionResult.initialized) {
                ToolExecutionResult.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ToolExecutionResult.get());
                TypeInitializer.loadTypeAnnotations();
                ToolExecutionResult.initialized = true;
                ToolExecutionResult.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Reached by the thread that did setup, by threads that waited on the lock, and by threads
        // that found it already done.
        return ToolExecutionResult.typeRef;
    }
}
