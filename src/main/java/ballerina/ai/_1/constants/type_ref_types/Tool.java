/*
 * Attaches the Tool record type to one shared Tool type reference on first use and returns that
 * reference. The work runs once under the global type-initializing lock, guarded by a volatile
 * flag that later calls read without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Tool {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("Tool", AiModule.aiModule, 0, false);

    private Tool() { }

    public static BTypeReferenceType get() {
        if (Tool.initialized) {
            return Tool.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (Tool.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Tool.typeRef;
        }
        // The lock stays held by this thread while the record type's get() runs, so nested holder
        // lookups on this thread see it as the owner.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!Tool.initialized) {
                Tool.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.Tool.get());
                TypeInitializer.loadTypeAnnotations();
                Tool.initialized = true;
                Tool.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return Tool.typeRef;
    }
}
