/*
 * Resolves the ContextEntry type reference to the union from ContextEntryUnion2 and applies
 * annotation data to it; loadAnnotations, which get() hands to TypeInitializer, records
 * completion.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ContextEntryUnion2;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ContextEntry {
    private ContextEntry() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("ContextEntry", AiModule.aiModule, 1, false);

        /**
         * Double-checked lazy setup in which setting loaded is left to the annotation callback
         * rather than done here.
         */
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
                    referenceType.setReferredType(ContextEntryUnion2.get());
                    // If the callback has not run when the lock is released, later threads find
                    // loaded false and set the referred type again.
                    TypeInitializer.loadTypeAnnotations(ContextEntry::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * The flag updates come after processAnnotations, so loaded is never true for an
         * unannotated reference.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
