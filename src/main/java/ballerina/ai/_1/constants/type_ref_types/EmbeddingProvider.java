/*
 * Builds, on first request, a module type reference for an object type and then applies the
 * module's shared annotation data to it. Every caller goes through get(). The first caller takes
 * the runtime's global type-initializing lock, sets the referred type and registers
 * loadAnnotations with TypeInitializer. Two volatile flags let later callers skip the lock and let
 * the building thread re-enter without recursing.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class EmbeddingProvider {
    private static volatile boolean initialized = false;
    /**
     * Raised before the referred type is fetched, so that a call that loops back on the building
     * thread returns the half-built reference.
     */
    private static volatile boolean initializing = false;
    private static BTypeReferenceType referenceType = new BTypeReferenceType("EmbeddingProvider",
                                                                        AiModule.aiModule, 0, false);

    private EmbeddingProvider() {}

    public static BTypeReferenceType get() {
        if (initialized) {
            return referenceType;
        }

        // Re-entrant request from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                referenceType.setReferredType(ballerina.ai._1.types.object_types.EmbeddingProvider.get());
                TypeInitializer.loadTypeAnnotations(EmbeddingProvider::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    /**
     * Only this callback sets initialized, so the lock-free fast path in get() opens once the
     * annotation data has been applied to the reference, not as soon as loadTypeAnnotations
     * returns.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        initialized = true;
        initializing = false;
    }
}
