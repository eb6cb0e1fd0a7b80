/*
 * Lazily makes the ToolAnnotationConfig type reference refer to the ToolAnnotationConfig record
 * type, and returns that single reference from every call. Setup takes the global
 * type-initializing lock and checks the volatile flag again. While setup runs, the initializing
 * flag plus the lock-owner check let this thread's nested calls return the reference early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ToolAnnotationConfig {
    /**
     * True only during setup; read together with the lock-owner check, because another thread may
     * see it true while a different thread does the setup.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ToolAnnotationConfig", AiModule.aiModule, 6, false);

    private ToolAnnotationConfig() { }

    public static BTypeReferenceType get() {
        if (ToolAnnotationConfig.initialized) {
            return ToolAnnotationConfig.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (ToolAnnotationConfig.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ToolAnnotationConfig.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-check under the lock: a thread that waited here may find setup already finished.
            if (!ToolAnnotationConfig.initialized) {
                ToolAnnotationConfig.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ToolAnnotationConfig.get());
                TypeInitializer.loadTypeAnnotations();
                ToolAnnotationConfig.initialized = true;
                ToolAnnotationConfig.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ToolAnnotationConfig.typeRef;
    }
}
