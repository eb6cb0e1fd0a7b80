/*
 * Links the Embedding type reference to the union from EmbeddingUnion and processes annotation
 * data onto it, with the shared loaded and loading flags coordinating get() and loadAnnotations.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.EmbeddingUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Embedding {
    private Embedding() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Embedding", AiModule.aiModule, 6, false);

        public static BTypeReferenceType get() {
            if (loaded) {
                return referenceType;
            }
            // Avoids recursing into setup when this thread is already performing it, since the
            // lock would admit the same thread again.
            if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return referenceType;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    loading = true;
                    referenceType.setReferredType(EmbeddingUnion.get());
                    // get() leaves loaded false; only loadAnnotations sets it.
                    TypeInitializer.loadTypeAnnotations(Embedding::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * If processAnnotations throws, both flags keep their setup values and the next get() from
         * another thread repeats the whole setup.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
