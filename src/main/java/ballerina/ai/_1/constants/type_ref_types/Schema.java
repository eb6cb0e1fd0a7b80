/*
 * Resolves the Schema type reference of the ai module, which refers to a union type, and attaches
 * annotations to it from the shared annotation data. get sets the referred type under the global
 * type lock and leaves the loaded flag to loadAnnotations, which it passes to TypeInitializer as a
 * callback.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Schema {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("Schema", AiModule.aiModule, 6, false);

    private Schema() {}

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
                refType.setReferredType(ballerina.ai._1.types.union_types.Schema.get());
                TypeInitializer.loadTypeAnnotations(Schema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }

    /**
     * Marks setup complete only after processAnnotations has run on refType, so the unlocked fast
     * path in get returns the reference only once annotation processing is done.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, refType);
        loaded = true;
        loading = false;
    }
}
