/*
 * Builds, on first use, one shared type reference named StreamableHttpClientTransportConfig that
 * points at the matching record type, and returns that same object from every call. get() reads a
 * volatile flag without locking, then takes the global type-initializing lock, checks the flag
 * again, attaches the referred type and loads type annotations before marking itself done.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class StreamableHttpClientTransportConfig {
    /**
     * Volatile, so the unlocked fast path sees true only after the referred type and the
     * annotations are in place.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("StreamableHttpClientTransportConfig", AiModule.aiModule, 0, false);

    private StreamableHttpClientTransportConfig() { }

    public static BTypeReferenceType get() {
        if (StreamableHttpClientTransportConfig.initialized) {
            return StreamableHttpClientTransportConfig.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (StreamableHttpClientTransportConfig.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return StreamableHttpClientTransportConfig.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished setup while
            // this one waited.
            if (!StreamableHttpClientTransportConfig.initialized) {
                StreamableHttpClientTransportConfig.initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.StreamableHttpClientTransportConfig.get());
                TypeInitializer.loadTypeAnnotations();
                StreamableHttpClientTransportConfig.initialized = true;
                StreamableHttpClientTransportConfig.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return StreamableHttpClientTransportConfig.typeRef;
    }
}
