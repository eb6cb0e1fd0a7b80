/*
 * Binds a type reference to its record type once, on first use, while holding the runtime's global
 * type-initialization lock. Two volatile flags separate the finished state from an in-progress
 * binding on the current thread.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class HttpToolJsonSchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("HttpToolJsonSchema", AiModule.$aiModule, 6, false);

    private HttpToolJsonSchema() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        // The flag is checked again after locking, so two threads that both miss the fast path
        // bind the reference only once.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The record type's get() runs while this class is marked as initializing, and the
                // re-entry check above depends on that.
                typeRef.setReferredType(ballerina.ai._1.types.record_types.HttpToolJsonSchema.get());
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
