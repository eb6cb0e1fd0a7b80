/*
 * Binds a type reference to its record type on first access under the runtime's global
 * type-initialization lock. Every caller, including a reentrant one, receives the same reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class JsonSchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonSchema", AiModule.$aiModule, 6, false);

    private JsonSchema() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // During binding, a reentrant call on this thread returns here with the reference not yet
        // fully set up.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.JsonSchema.get());
                TypeInitializer.loadTypeAnnotations();
                // Updated while the lock is still held, so the finished state is in place before
                // another waiting thread rechecks.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
