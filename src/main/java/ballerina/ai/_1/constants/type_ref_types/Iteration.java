/*
 * Binds a type reference to its record type on first use, inside the runtime's global
 * type-initialization lock. Repeated and reentrant calls return the same reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Iteration {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("Iteration", AiModule.$aiModule, 0, false);

    private Iteration() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // The current thread is already binding this reference, so it returns the reference as-is
        // instead of locking again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.Iteration.get());
                TypeInitializer.loadTypeAnnotations();
                // Set before initializing is cleared, so there is no moment when both flags read
                // false after binding.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
