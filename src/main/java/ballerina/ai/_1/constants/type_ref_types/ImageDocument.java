/*
 * Lazily connects a type reference to its record type under the runtime's global
 * type-initialization lock. Later calls, and same-thread calls made during binding, return the
 * same reference without binding again.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ImageDocument {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ImageDocument", AiModule.$aiModule, 6, false);

    private ImageDocument() {}

    public static BTypeReferenceType get() {
		// Once the reference is bound, this returns without touching the lock.
		if (initialized) {
            return typeRef;
        }
        // Only the thread that holds the lock and is mid-binding takes this exit. Other threads
        // wait at lock() below.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ImageDocument.get());
                TypeInitializer.loadTypeAnnotations();
                // Both flags change while the lock is still held, before unlock in finally.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
