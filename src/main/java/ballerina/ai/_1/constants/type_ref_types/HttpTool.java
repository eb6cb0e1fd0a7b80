/*
 * Holds a single type reference to a record type and binds it the first time get() is called,
 * under the runtime's global type-initialization lock. Later calls return the same object from the
 * lock-free check on the volatile flag.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class HttpTool {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("HttpTool", AiModule.$aiModule, 6, false);

    private HttpTool() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Lets the thread already inside the locked block get the unfinished reference back, so a
        // cycle through the record type's get() stops here.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.record_types.HttpTool.get());
                TypeInitializer.loadTypeAnnotations();
                // Written after setReferredType, and the field is volatile, so a thread that sees
                // true on the lock-free path also sees the referred type.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
