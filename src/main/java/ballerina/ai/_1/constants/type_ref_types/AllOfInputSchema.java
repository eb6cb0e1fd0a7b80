/*
 * Keeps one type reference named AllOfInputSchema and, on the first get() call, links it to the
 * record type of the same name, holding the runtime's global type-initializing lock so the link is
 * made only once.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class AllOfInputSchema {
    private AllOfInputSchema() {
    }

    /**
     * Volatile and set last, so callers on the unlocked fast path only see it after the referred
     * type and annotation loading are done.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("AllOfInputSchema", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // Re-entry from the thread already doing the wiring returns the partly built reference
        // rather than recursing into setReferredType.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after acquiring the lock, since a competing thread may have finished the
            // wiring first.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.AllOfInputSchema.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
