/*
 * Resolves the DocumentContentPart reference to the union from DocumentContentPartType and
 * annotates it; get() does the locked setup, while loadAnnotations, given to TypeInitializer,
 * records completion.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.DocumentContentPartType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class DocumentContentPart {
    private DocumentContentPart() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("DocumentContentPart", AiModule.aiModule, 6, false);

        public static BTypeReferenceType get() {
            if (loaded) {
                return referenceType;
            }
            // Hands back the partially set-up reference when resolving the union leads back here
            // on the same thread.
            if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return referenceType;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    loading = true;
                    // The union is resolved before it is attached, and a re-entry during that call
                    // sees loading true and returns early.
                    referenceType.setReferredType(DocumentContentPartType.get());
                    TypeInitializer.loadTypeAnnotations(DocumentContentPart::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * loaded is written last, after processAnnotations, so lock-free readers in get() never
         * see a reference missing its annotations.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
