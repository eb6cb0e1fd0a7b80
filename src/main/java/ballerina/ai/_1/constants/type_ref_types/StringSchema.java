/*
 * Creates, on the first call, the link from the StringSchema type reference to the StringSchema
 * record type, and returns that one reference from every call. A volatile flag skips locking once
 * setup is done. Until then, setup runs under the global type-initializing lock, and a call made
 * on the same thread during setup gets the reference early instead of starting setup again.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class StringSchema {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("StringSchema", AiModule.aiModule, 6, false);

    private StringSchema() { }

    public static BTypeReferenceType get() {
        if (StringSchema.initialized) {
            return StringSchema.typeRef;
        }
        // Re-entrant call while this thread is initializing: hand out the reference as it is
        if (StringSchema.initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return StringSchema.typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!StringSchema.initialized) {
                StringSchema.initializing = true;
                // Evaluating the record type's get() may loop back into this method, which then
                // returns typeRef with nothing attached yet.
                typeRef.setReferredType(ballerina.ai._1.types.record_types.StringSchema.get());
                TypeInitializer.loadTypeAnnotations();
                StringSchema.initialized = true;
                StringSchema.initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return StringSchema.typeRef;
    }
}
