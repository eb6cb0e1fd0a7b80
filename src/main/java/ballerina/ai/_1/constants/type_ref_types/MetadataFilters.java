/*
 * Lazily points one shared type reference named MetadataFilters at the module's MetadataFilters
 * record type. get() performs the one-time setup under the runtime's global type-initializing lock
 * and marks the reference ready itself, since no annotation callback is involved.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class MetadataFilters {

    private MetadataFilters() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * The reference is built eagerly without a target and get() fills the target in place, so a
     * caller that grabbed this object early sees the target once setup ends.
     */
    private static BTypeReferenceType type = new BTypeReferenceType("MetadataFilters", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                type.setReferredType(ballerina.ai._1.types.record_types.MetadataFilters.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
