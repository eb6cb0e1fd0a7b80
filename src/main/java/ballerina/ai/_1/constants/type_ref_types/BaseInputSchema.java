/*
 * Lazily binds the BaseInputSchema type reference in the AI module to its record type and loads
 * type annotations once, under the runtime's global type-initialization lock. get() returns the
 * same shared instance on every call.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BaseInputSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BaseInputSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BaseInputSchema () {
    }

    public static BTypeReferenceType get() {
        // A call on the same thread during initialization, such as from a referred type that
        // points back here, gets the half-built reference instead of recursing into
        // setReferredType.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after locking, since another thread may have finished while this one
            // waited.
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BaseInputSchema.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
