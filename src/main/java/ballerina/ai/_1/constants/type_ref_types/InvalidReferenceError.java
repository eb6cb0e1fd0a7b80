/*
 * Lazily connects a type reference to its error type under the runtime's global
 * type-initialization lock, then lets TypeInitializer run loadAnnotations to apply the module's
 * annotation data. That loader is the only place initialized becomes true.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InvalidReferenceError {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("InvalidReferenceError", AiModule.$aiModule, 4, true);

    private InvalidReferenceError() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Returns the partial reference to the thread already binding it, avoiding a second
        // binding pass inside the same lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Links the reference before annotations are processed, so loadAnnotations works
                // on a bound type.
                typeRef.setReferredType(ballerina.ai._1.types.error_types.InvalidReferenceError.get());
                TypeInitializer.loadTypeAnnotations(InvalidReferenceError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Clears initializing and sets initialized only after annotation processing, so the fast path
	 * in get() opens only then.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
