/*
 * Lazily links a type reference to a union type, then applies the module's annotation data to it
 * through a loader passed to TypeInitializer, all under the runtime's global type-initialization
 * lock. Readiness is marked only by that loader.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class JsonSubSchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonSubSchema", AiModule.$aiModule, 6, false);

    private JsonSubSchema() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Returns the half-built reference to a same-thread re-entry, such as when resolving the
        // union type leads back here.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.union_types.JsonSubSchema.get());
                // get() leaves initializing set to true. It is cleared only in loadAnnotations.
                TypeInitializer.loadTypeAnnotations(JsonSubSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Applies annotations to the linked reference, then sets initialized so later get() calls skip
	 * the lock.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
