/*
 * On the first call to get, sets the referred type of the shared reference under the runtime's
 * global type-initializing lock and passes loadAnnotations to TypeInitializer.loadTypeAnnotations.
 * Both flags change only in loadAnnotations, once the annotation data has been processed against
 * the reference, so after that get returns without locking.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PrimitiveTypeSchemaUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

/**
 * Holds the shared type reference for PrimitiveTypeSchema, which refers to the union type
 * PrimitiveTypeSchemaUnion.
 */
public class PrimitiveTypeSchema {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Created at class load with no referred type; get fills it in and always returns this same
     * object.
     */
    private static BTypeReferenceType referenceType = new BTypeReferenceType("PrimitiveTypeSchema", AiModule.aiModule, 6, false);

    private PrimitiveTypeSchema() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }
        // Re-entrant call from the thread that is initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after the lock is taken, since another thread may have finished setup
            // while this one waited.
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(PrimitiveTypeSchemaUnion.get());

                TypeInitializer.loadTypeAnnotations(PrimitiveTypeSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
