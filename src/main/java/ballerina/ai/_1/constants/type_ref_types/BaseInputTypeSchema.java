/*
 * Resolves the BaseInputTypeSchema type reference to its record type on first use, loading type
 * annotations under the global type-initialization lock. Later calls skip the lock and return the
 * same shared reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BaseInputTypeSchema {

    private static BTypeReferenceType typeRef = new BTypeReferenceType(
            "BaseInputTypeSchema", AiModule.aiModule, 6, false);

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private BaseInputTypeSchema () {
    }

    public static BTypeReferenceType get() {
        // The volatile flags let finished callers skip the lock. The held-lock test lets a cyclic
        // lookup on the initializing thread return early rather than loop.
        if (initialized || (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.BaseInputTypeSchema.get());
                TypeInitializer.loadTypeAnnotations();
                // Set only after annotations load, so the unlocked fast path never hands out the
                // reference before that.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }
}
