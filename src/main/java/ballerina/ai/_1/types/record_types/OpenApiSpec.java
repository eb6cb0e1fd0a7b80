/*
 * Builds the runtime record type for an OpenAPI document holding an openapi string, servers, paths
 * and components. The type is created once, on the first get(), under the global type-initializing
 * lock. It gets anydata as its rest type, so other top-level keys are accepted. loadAnnotations
 * marks it initialized after the annotation data is applied.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ServerArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class OpenApiSpec {

    public static final BRecordType recordType = new BRecordType("OpenApiSpec", "OpenApiSpec", AiModule.aiModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private OpenApiSpec() {}

    /**
     * Until this runs, initialized stays false and every get() call goes through the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // recursive lookup while this thread is still building the type
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(OpenApiSpec::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // openapi carries a different flag value from the other three fields.
        fields.put("openapi", new BField(PredefinedTypes.TYPE_STRING, "openapi", 274877907201L));
        fields.put("servers", new BField(ServerArray.arrayType, "servers", 274877911041L));
        // Paths and Components are resolved through their own get() calls during this build, so
        // building this type can trigger building theirs while the lock is held.
        fields.put("paths", new BField(ballerina.ai._1.constants.type_ref_types.Paths.get(), "paths", 274877911041L));
        fields.put("components", new BField(ballerina.ai._1.constants.type_ref_types.Components.get(), "components", 274877911041L));
    }
}
