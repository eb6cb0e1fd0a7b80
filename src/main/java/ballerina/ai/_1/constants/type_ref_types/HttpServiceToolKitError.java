/*
 * Lazily binds a named type reference to its error type and then applies module annotation data to
 * it, all under the runtime's global type-initialization lock. get() sets the referred type and
 * hands loadAnnotations to TypeInitializer. Only loadAnnotations marks the reference as fully
 * initialized.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class HttpServiceToolKitError {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("HttpServiceToolKitError", AiModule.$aiModule, 4, true);

    private HttpServiceToolKitError() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // A re-entry on the same thread, such as when resolving the referred error type leads back
        // here, gets the half-built reference instead of recursing into the locked block again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.HttpServiceToolKitError.get());
                TypeInitializer.loadTypeAnnotations(HttpServiceToolKitError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Sets initialized only after the annotations are applied, so until this runs, each get() call
	 * still takes the lock and re-enters the guarded block.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
