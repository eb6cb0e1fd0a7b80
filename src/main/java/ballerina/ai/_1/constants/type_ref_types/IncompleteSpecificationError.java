/*
 * Lazily binds a type reference to its error type and then runs annotation processing on it
 * through TypeInitializer, under the runtime's global type-initialization lock. get() and
 * loadAnnotations share the two flags. get() raises initializing, and loadAnnotations clears it
 * and sets initialized once the annotations are applied.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class IncompleteSpecificationError {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("IncompleteSpecificationError", AiModule.$aiModule, 4, true);

    private IncompleteSpecificationError() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Returns the incomplete reference when this thread re-enters during binding, for instance
        // through the error type's get().
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.IncompleteSpecificationError.get());
                // Passing the method reference hands annotation processing to TypeInitializer.
                // get() does not touch either flag afterwards, so completion depends on
                // loadAnnotations running.
                TypeInitializer.loadTypeAnnotations(IncompleteSpecificationError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Applies the module's annotation data to typeRef, which get() must already have linked to its
	 * error type.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
