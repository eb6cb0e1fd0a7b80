/*
 * Lazily resolves the Cloneable type reference to a union type and applies annotation data to it,
 * while two flags shared by get() and loadAnnotations track whether setup is done or in progress.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Cloneable {
    private Cloneable() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("Cloneable", AiModule.aiModule, 1, false);

        public static BTypeReferenceType get() {
            if (loaded) {
                return referenceType;
            }
            // Guards a re-entry on the same thread during its own setup, which the reentrant lock
            // would otherwise admit into a second, endless round of setup.
            if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return referenceType;
            }
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!loaded) {
                    loading = true;
                    referenceType.setReferredType(ballerina.ai._1.types.union_types.Cloneable.get());
                    TypeInitializer.loadTypeAnnotations(Cloneable::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return referenceType;
        }

        /**
         * Only this method sets loaded, so get() depends on TypeInitializer invoking it; the flag
         * writes follow processAnnotations so completion is never published early.
         */
        public static void loadAnnotations() {
            AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
            loaded = true;
            loading = false;
        }
}
