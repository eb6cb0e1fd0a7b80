/*
 * Completes the shared reference on the first call to get: under the runtime's global
 * type-initializing lock it sets the referred type, then passes loadAnnotations to
 * TypeInitializer.loadTypeAnnotations. The flags change only in loadAnnotations, after
 * AnnotationData.annotationData is processed for the reference, and from then on get skips the
 * lock.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PrimitiveTypeUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

/**
 * Holds the shared type reference for PrimitiveType, which refers to the union type
 * PrimitiveTypeUnion.
 */
public class PrimitiveType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("PrimitiveType", AiModule.aiModule, 6, true);

    private PrimitiveType() {
    }

    /**
     * Returns the same reference on every path, including the re-entrant one where setup is still
     * in progress.
     */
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
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(PrimitiveTypeUnion.get());

                TypeInitializer.loadTypeAnnotations(PrimitiveType::loadAnnotations);
            }
        } finally {
            // Released in finally even if setup throws; initialized then stays false and the next
            // call repeats setup.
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
