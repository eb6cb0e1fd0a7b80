/*
 * Returns the ConnectionConfig type reference, attaching its record type during the first call
 * under the runtime's global type-initialization lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ConnectionConfig {
    private ConnectionConfig() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    /**
     * Every get() returns this same object, whether finished or not.
     */
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("ConnectionConfig", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        // Blocks until any other thread's setup ends, since that thread holds the same global
        // lock.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                // Marked before resolving the record type, whose own setup may reach back into
                // this get() on the same thread.
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.ConnectionConfig.get());
                TypeInitializer.loadTypeAnnotations();
                loaded = true;
                loading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
