/*
 * Attaches its record type to a named type reference the first time get() is called, holding the
 * runtime's global type-initialization lock meanwhile. The volatile flag lets completed lookups
 * skip the lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class JsonArraySchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonArraySchema", AiModule.$aiModule, 6, false);

    private JsonArraySchema() {}

    public static BTypeReferenceType get() {
		// Unlocked read of the volatile flag. This is the common path once binding has finished.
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
                // Binding happens with initializing set, so if the record type's get() calls back
                // into this class on this thread, it returns early.
                typeRef.setReferredType(ballerina.ai._1.types.record_types.JsonArraySchema.get());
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
