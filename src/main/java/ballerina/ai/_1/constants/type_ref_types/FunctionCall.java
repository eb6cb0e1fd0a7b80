/*
 * Lazily binds a module type reference to its record type, doing it once under the runtime's
 * global type-initializing lock. get() then answers from a volatile flag alone.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class FunctionCall {
    /**
     * Volatile so the unlocked read in get() sees the write made under the lock, together with the
     * referred type set before it.
     */
    private static volatile boolean initialized = false;
    /**
     * True only during setup. Paired with the lock-ownership test, it lets just the building
     * thread take the early return.
     */
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("FunctionCall",
                                                                        AiModule.aiModule, 6, false);

    private FunctionCall() {}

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
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.record_types.FunctionCall.get());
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
