/*
 * Lazily connects the ToolConfig type reference to the ToolConfig record type and returns that
 * reference. A lock-free check of a volatile flag covers later calls. The first call runs setup
 * under the global type-initializing lock, and nested calls from that thread return the reference
 * before it is complete.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ToolConfig {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolConfig", AiModule.aiModule, 0, false);

    private ToolConfig() { }

    public static BTypeReferenceType get() {
        if (ToolConfig.initialized) {
            return ToolConfig.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolConfig.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolConfig.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Prevents a second setup when two threads both missed the fast path and queued on the
            // lock.
            if (!ToolConfig.initialized) {
                ToolConfig.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ToolConfig.get());
                TypeInitializer.loadTypeAnnotations();
                ToolConfig.initialized = true;
                ToolConfig.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolConfig.typeRef;
    }
}
