/*
 * Lazily points one shared type reference named MetadataFilter at the module's MetadataFilter
 * record type. get() attaches the target once under the runtime's global type-initializing lock.
 * It passes no annotation callback and flips both flags itself before the lock is released.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class MetadataFilter {

    private MetadataFilter() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static BTypeReferenceType type = new BTypeReferenceType("MetadataFilter", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The flag is tested again under the lock because another thread may have finished the
            // work while this one waited for the lock.
            if (!initialized) {
                initializing = true;
                type.setReferredType(ballerina.ai._1.types.record_types.MetadataFilter.get());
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
