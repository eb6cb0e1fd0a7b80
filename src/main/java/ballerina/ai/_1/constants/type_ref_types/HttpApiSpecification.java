/*
 * Links a module type reference to its record type once, on the first get() call, under the
 * runtime's global type-initializing lock. Two volatile flags give a lock-free return afterwards
 * and let the building thread re-enter without repeating setup.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class HttpApiSpecification {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("HttpApiSpecification",
                                                                        AiModule.aiModule, 6, false);

    private HttpApiSpecification() {}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // Re-entrant request from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Raised before the record type is fetched. If building that type refers back here
                // on the same thread, the call returns early instead of recursing.
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.HttpApiSpecification.get());
                TypeInitializer.loadTypeAnnotations();
                // Both flags change together after setup, so any later reader of initialized skips
                // the lock entirely.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }
}
