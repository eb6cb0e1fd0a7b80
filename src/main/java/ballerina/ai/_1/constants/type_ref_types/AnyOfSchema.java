/*
 * Keeps one type reference named AnyOfSchema and, the first time get() runs, links it to the
 * record type of that name under the runtime's global type-initializing lock so it happens once.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class AnyOfSchema {
    private AnyOfSchema() {
    }

    /**
     * Volatile so the lock-free early return in get() only fires once every wiring step below has
     * finished.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("AnyOfSchema", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // Same-thread re-entry during wiring returns the incomplete reference, which stops a cycle
        // through the referred type from recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking since a competing thread may already have finished.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.AnyOfSchema.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
