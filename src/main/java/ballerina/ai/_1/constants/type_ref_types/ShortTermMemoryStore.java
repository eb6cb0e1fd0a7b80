/*
 * Builds the ShortTermMemoryStore type reference of the ai module, links it to the matching object
 * type, and then applies annotations from the module's shared annotation data. Setup runs under
 * the global type lock. Completion is signalled from loadAnnotations, which get passes to
 * TypeInitializer, not from get itself.
 */
package ballerina.ai._1.constants.type_ref_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ShortTermMemoryStore {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;

    private static BTypeReferenceType refType = new BTypeReferenceType("ShortTermMemoryStore", AiModule.aiModule, 0, false);

    private ShortTermMemoryStore() {}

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
                refType.setReferredType(ballerina.ai._1.types.object_types.ShortTermMemoryStore.get());
                TypeInitializer.loadTypeAnnotations(ShortTermMemoryStore::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return refType;
    }

    /**
     * Runs processAnnotations before changing the flags. Until then, a same-thread call to get
     * returns early because loading is true, and other threads still enter the locked block
     * because loaded is false.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, refType);
        loaded = true;
        loading = false;
    }
}
