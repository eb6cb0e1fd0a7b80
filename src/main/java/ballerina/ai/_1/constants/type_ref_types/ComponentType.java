/*
 * Resolves the ComponentType reference to the union built by ComponentTypeUnion and then processes
 * module annotation data onto it; get() starts setup, and loadAnnotations, passed as a callback,
 * finishes it.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ComponentTypeUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ComponentType {
    private ComponentType() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("ComponentType", AiModule.aiModule, 6, false);

        public static BTypeReferenceType get() {
            if (loaded) {
                return referenceType;
            }
            // Lets the initializing thread get the reference back mid-setup instead of repeating
            // setup through the reentrant lock.
            if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return referenceType;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Rechecked under the lock; loaded only becomes true inside loadAnnotations.
                if (!loaded) {
                    loading = true;
                    referenceType.setReferredType(ComponentTypeUnion.get());
                    TypeInitializer.loadTypeAnnotations(ComponentType::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * Clears loading and sets loaded only after processAnnotations returns; if it throws,
         * loaded stays false and a later get() repeats setup.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
