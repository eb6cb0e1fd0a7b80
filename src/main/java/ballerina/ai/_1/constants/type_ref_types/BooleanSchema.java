/*
 * Binds the BooleanSchema type reference to its record type and loads type annotations on the
 * first get(), inside the global type-initialization lock. After that, calls return the cached
 * reference without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BooleanSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BooleanSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BooleanSchema () {
    }

    public static BTypeReferenceType get() {
        // The held-lock check limits the early return during setup to the initializing thread.
        // That thread may re-enter through its referred type.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BooleanSchema.get());
                TypeInitializer.loadTypeAnnotations();
                // Marked done only after loadTypeAnnotations, so no other thread sees initialized
                // before annotations exist.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
