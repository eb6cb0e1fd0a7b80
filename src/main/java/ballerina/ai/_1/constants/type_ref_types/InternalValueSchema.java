/*
 * Binds a type reference to its record type once, on first access, under the runtime's global
 * type-initialization lock. Recursive calls during binding return the unfinished reference.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class InternalValueSchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("InternalValueSchema", AiModule.$aiModule, 6, false);

    private InternalValueSchema() {}

    public static BTypeReferenceType get() {
		// After the first complete binding, every call ends here without locking.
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
                // May re-enter get() on this thread through the record type. The initializing
                // flag, set just before, lets that call return at once.
                typeRef.setReferredType(ballerina.ai._1.types.record_types.InternalValueSchema.get());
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
