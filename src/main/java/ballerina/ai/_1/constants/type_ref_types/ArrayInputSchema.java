/*
 * Keeps one type reference named ArrayInputSchema and, on the first get() call, attaches the
 * record type of the same name to it, doing the wiring once while holding the runtime's global
 * type-initializing lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ArrayInputSchema {
    private ArrayInputSchema() {
    }

    /**
     * Volatile and set only after setReferredType and annotation loading, so the unlocked check
     * never returns a half-built reference.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;
    private static BTypeReferenceType refType = new BTypeReferenceType("ArrayInputSchema", AiModule.aiModule, 6, false);

    public static BTypeReferenceType get() {
        if (initialized) {
            return refType;
        }
        // If the wiring thread reaches get() again through the referred type, it gets the partly
        // built reference instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock since another thread may have wired the reference while
            // this one waited.
            if (initialized) {
                return refType;
            }
            initializing = true; 
            refType.setReferredType(ballerina.ai._1.types.record_types.ArrayInputSchema.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false; 
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return refType;
    }
}
