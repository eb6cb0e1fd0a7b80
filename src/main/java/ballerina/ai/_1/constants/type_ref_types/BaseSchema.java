/*
 * Binds the BaseSchema type reference to its record type on first access and loads type
 * annotations, all under the global type-initialization lock. The fast path then returns the
 * cached shared reference without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BaseSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BaseSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BaseSchema () {
    }

    public static BTypeReferenceType get() {
        // Re-entry on the initializing thread returns the partly set-up reference, which breaks
        // cycles between referred types.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BaseSchema.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Unlocked in finally so a failure in the referred type's setup does not leave the
            // global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
