/*
 * Builds the runtime record type for Paths lazily. It declares no named fields, so every entry
 * falls to the rest field type, the union returned by PathItemOrReferenceUnion.get(). The first
 * get() installs these under the global type-initializing lock and queues loadAnnotations(), which
 * applies annotation data and marks the type loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.union_types.PathItemOrReferenceUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Paths {

    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType pathsType;

    private Paths() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, pathsType);
        loaded = true;
        loading = false;
    }

    static {
        pathsType = new BRecordType("Paths", "Paths", ballerina.ai.constants.modules.AiModule.aiModule, 1L, false, 6);
    }

    public static BRecordType get() {
        if (loaded) {
            return pathsType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return pathsType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordType = Paths.pathsType;
                // The field map stays empty, so each key of a Paths value is checked only against
                // the rest field type set next.
                LinkedHashMap fields = new LinkedHashMap<>();
                recordType.setFields(fields);
                recordType.restFieldType = PathItemOrReferenceUnion.get();
                TypeInitializer.loadTypeAnnotations(Paths::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return pathsType;
    }
}
