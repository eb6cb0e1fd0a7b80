/*
 * Keeps one module-level type reference named AgentConfiguration and, on the first get() call,
 * points it at the record type of the same name, doing that wiring once while holding the
 * runtime's global type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class AgentConfiguration {
    private AgentConfiguration() {
    }

    /**
     * Volatile, and set only after wiring finishes, so the unlocked check at the top of get()
     * cannot return a half-wired reference.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("AgentConfiguration", AiModule.aiModule, 0, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // If the same thread calls back into get() during wiring, it gets the partly built
        // reference instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the wiring
            // while this one waited.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.AgentConfiguration.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
