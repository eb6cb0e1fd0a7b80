/*
 * Sets up a type reference to its error type on first use under the runtime's global
 * type-initialization lock, then passes loadAnnotations to TypeInitializer so annotation data is
 * applied to the reference. The finished state is recorded only by that loader.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InsufficientScopeError {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("InsufficientScopeError", AiModule.$aiModule, 4, true);

    private InsufficientScopeError() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Same-thread re-entry while binding is in progress returns early instead of recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Runs with initializing set to true, so a cycle back into get() on this thread
                // ends at the check above.
                typeRef.setReferredType(ballerina.ai._1.types.error_types.InsufficientScopeError.get());
                TypeInitializer.loadTypeAnnotations(InsufficientScopeError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Public so the method reference can be passed to TypeInitializer. It sets initialized only
	 * after processAnnotations returns.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
