/*
 * Links one shared type reference named OneOfSchema to the record type of that name the first time
 * get is called, guarded by the runtime's global type-initializing lock. Every call returns the
 * same instance.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class OneOfSchema {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("OneOfSchema", AiModule.aiModule, 6, false);

    private OneOfSchema() {
    }

    public static BTypeReferenceType get() {
        // Skips the lock once setup is done; the volatile flag is written only after the referred
        // type is set, so a true here means the link exists.
        if (initialized) {
            return referenceType;
        }
        // Re-entrant call from the thread that is initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Fully qualified because the simple name resolves to this class, whose get would
                // recurse into itself.
                referenceType.setReferredType(ballerina.ai._1.types.record_types.OneOfSchema.get());

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
