/*
 * Lazily links the Retriever type reference of the ai module to the Retriever object type and
 * applies annotations to it from the module's shared annotation data. Unlike the plain loaders,
 * get does not mark itself loaded. It hands loadAnnotations to TypeInitializer, and only that
 * callback sets loaded and clears loading.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Retriever {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("Retriever", AiModule.aiModule, 0, false);

    private Retriever() {}

    public static BTypeReferenceType get() {
        if (loaded) {
            return refType;
        }

        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return refType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                refType.setReferredType(ballerina.ai._1.types.object_types.Retriever.get());
                // Until loadAnnotations runs, loaded stays false and loading stays true.
                // Same-thread calls therefore return early, while other threads enter the locked
                // block again.
                TypeInitializer.loadTypeAnnotations(Retriever::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, refType);
        loaded = true;
        loading = false;
    }
}
