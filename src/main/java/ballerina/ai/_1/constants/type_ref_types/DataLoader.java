/*
 * Sets up the DataLoader type reference from its object type and then applies annotation data
 * through a callback that marks it loaded.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class DataLoader {
    private DataLoader() {
    }

    private static volatile boolean loaded;
    private static volatile boolean loading;
    private static BTypeReferenceType referenceType =
            new BTypeReferenceType("DataLoader", AiModule.aiModule, 0, false);

    public static BTypeReferenceType get() {
        if (loaded) {
            return referenceType;
        }
        // A re-entry on the same thread while loading returns early, preventing a second pass
        // through setup under the reentrant lock.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return referenceType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                referenceType.setReferredType(ballerina.ai._1.types.object_types.DataLoader.get());
                // Defers the loaded flag to loadAnnotations; get() returns here with loading still
                // true until that callback runs.
                TypeInitializer.loadTypeAnnotations(DataLoader::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return referenceType;
    }

    public static void loadAnnotations() {
        // Annotations come from the module-wide data and are applied to this reference before the
        // flags say setup is complete.
        AnnotationUtils.processAnnotations($annotation_data.annotationData, referenceType);
        loaded = true;
        loading = false;
    }
}
