/*
 * Lazily links a type reference to its error type, then applies module annotation data to it
 * through TypeInitializer, inside the runtime's global type-initialization lock. get() sets
 * initializing and binds the type. loadAnnotations finishes by setting initialized and clearing
 * initializing.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class InvalidParameterDefinition {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("InvalidParameterDefinition", AiModule.$aiModule, 4, true);

    private InvalidParameterDefinition() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Breaks recursion when binding the error type calls back into this get() on the same
        // thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.error_types.InvalidParameterDefinition.get());
                // The flags are left for loadAnnotations to update. If that callback has not run,
                // initialized is still false when get() returns.
                TypeInitializer.loadTypeAnnotations(InvalidParameterDefinition::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Must follow setReferredType in get(), since it processes annotations on the already-linked
	 * typeRef.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
