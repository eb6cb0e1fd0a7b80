/*
 * Lazily binds a type reference to a union type and then has TypeInitializer run loadAnnotations,
 * which applies the module's annotation data. Both steps happen under the runtime's global
 * type-initialization lock. get() sets initializing, and loadAnnotations sets initialized and
 * clears initializing.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class JsonInputSchema {
	private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonInputSchema", AiModule.$aiModule, 6, false);

    private JsonInputSchema() {}

    public static BTypeReferenceType get() {
		if (initialized) {
            return typeRef;
        }
        // Stops recursion when resolving the union type leads back to this get() on the same
        // thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                typeRef.setReferredType(ballerina.ai._1.types.union_types.JsonInputSchema.get());
                // The flags are not reset here. They change only when loadAnnotations runs.
                TypeInitializer.loadTypeAnnotations(JsonInputSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
	}

	/**
	 * Runs after the union type has been linked, then publishes the finished state through the
	 * volatile flag.
	 */
	public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, typeRef);
        initialized = true;
        initializing = false;
    }
}
