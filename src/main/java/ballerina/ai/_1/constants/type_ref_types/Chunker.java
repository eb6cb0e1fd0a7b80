/*
 * Binds the Chunker type reference to its object type and then applies module annotation data to
 * it, with completion marked by the annotation callback rather than by get() itself.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Chunker {
    private Chunker() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Chunker", AiModule.aiModule, 0, false);

        public static BTypeReferenceType get() {
            if (loaded) {
                return referenceType;
            }
            if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return referenceType;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    loading = true;
                    referenceType.setReferredType(ballerina.ai._1.types.object_types.Chunker.get());
                    // loaded is not set here, so until loadAnnotations runs, calls from other
                    // threads keep taking the lock path and redoing setup.
                    TypeInitializer.loadTypeAnnotations(Chunker::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * Attaches the annotations from the module's shared annotation data and only then flips
         * the flags, so a reader that sees loaded true also sees the annotated reference.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
