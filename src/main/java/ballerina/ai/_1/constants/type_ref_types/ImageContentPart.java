/*
 * Creates a type reference at class load and fills in its referred record type on the first get()
 * call, inside the runtime's global type-initialization lock. Reentrant calls made during that
 * step return the reference early.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ImageContentPart {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Carries only a name and module until get() first runs. Before that it has no referred type.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ImageContentPart", AiModule.$aiModule, 6, false);

    private ImageContentPart() {}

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
                typeRef.setReferredType(ballerina.ai._1.types.record_types.ImageContentPart.get());
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally, so an exception from the record type's get() still frees the
            // global lock. Because initialized then stays false, a later call tries the binding
            // again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}
}
