/*
 * Lazily attaches its record type to a named type reference, guarded by the runtime's global
 * type-initialization lock. Each caller receives the same typeRef instance, whether or not binding
 * is finished.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class HybridVector {
	/**
	 * Volatile so that the unlocked check in get() sees the value written by whichever thread
	 * completed the binding.
	 */
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("HybridVector", AiModule.$aiModule, 6, false);

    private HybridVector() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.HybridVector.get());
                // Called with no callback, so both flags are set here in get() instead of by a
                // separate loader method.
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
