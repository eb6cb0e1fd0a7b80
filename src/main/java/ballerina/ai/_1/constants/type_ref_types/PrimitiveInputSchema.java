/*
 * Lazily links one shared type reference named PrimitiveInputSchema to the record type of that
 * name under the runtime's global type-initializing lock; get returns the same reference on every
 * path.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class PrimitiveInputSchema {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("PrimitiveInputSchema", AiModule.aiModule, 6, false);

    private PrimitiveInputSchema() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }
        // Re-entrant call from the thread that is initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked inside the lock, since another thread may have completed setup while this
            // one waited.
            if (!initialized) {
                initializing = true;
                // Fully qualified because the simple name is this class, whose get would make the
                // reference refer to itself.
                referenceType.setReferredType(ballerina.ai._1.types.record_types.PrimitiveInputSchema.get());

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
