/*
 * Lazily points a module type reference at its record type, doing the work once under the
 * runtime's global type-initializing lock. After setup, get() answers from a volatile flag without
 * locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ExecutionProgress {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("ExecutionProgress",
                                                                        AiModule.aiModule, 0, false);

    private ExecutionProgress() {}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // Re-entrant request from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Guards against a cycle: while this is true, the thread holding the lock gets the
                // reference back at once rather than starting setup again.
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.ExecutionProgress.get());
                TypeInitializer.loadTypeAnnotations();
                // Both flags change only after the referred type is set. If setReferredType or the
                // record type's get() throws, initialized stays false and a later call retries the
                // setup.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
