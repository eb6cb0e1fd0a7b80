/*
 * Keeps one type reference named AnyOfInputSchema and, on the first get() call, attaches the
 * record type of the same name, with that one-time step guarded by the runtime's global
 * type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class AnyOfInputSchema {
    private AnyOfInputSchema() {
    }

    /**
     * Volatile, and written only after the referred type and annotations are in place, so the fast
     * path never sees a partial link.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("AnyOfInputSchema", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // A call back into get() by the thread that is wiring returns the unfinished reference
        // instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check inside the lock covers a thread that completed the wiring while this
            // one was blocked.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.AnyOfInputSchema.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
