/*
 * Defines the runtime record type LlmToolResponse, with a string name, an arguments field typed as
 * a json map or null, and a string id. get() fills in the fields and a default for arguments under
 * the global type-initialization lock. It sets no rest type and completes through the
 * loadAnnotations callback.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$LlmToolResponse_$r$LlmToolResponse$r$arguments;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class LlmToolResponse {
    private LlmToolResponse(){}

    private static volatile boolean annotationsLoaded;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static final BRecordType recordType;

    static {
        recordType = new BRecordType(
                "LlmToolResponse",
                "LlmToolResponse",
                AiModule.aiModule,
                1L,
                true,
                6);
    }

    public static BRecordType get() {
        // annotationsLoaded is written only after annotations are processed, so reading true here
        // means the returned type is complete.
        if (annotationsLoaded) {
            return recordType;
        }

        // A re-entrant call while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed the type while this one waited for the lock, and
            // checking again avoids rebuilding it.
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // The only default is for arguments, so name and id take nothing from this map.
            LinkedHashMap defaults = new LinkedHashMap<>();
            addDefaultValues(defaults);
            recordType.setDefaultValues(defaults);

            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(LlmToolResponse::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(
                PredefinedTypes.TYPE_STRING,
                "name",
                274877907201L));
        // The union lets arguments be null as well as a map of json values. Its default comes from
        // the generated default-value object registered in addDefaultValues.
        fields.put("arguments", new BField(
                JsonMapOrNullUnion.get(),
                "arguments",
                274877906945L));
        fields.put("id", new BField(
                PredefinedTypes.TYPE_STRING,
                "id",
                274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaults) {
        defaults.put("arguments", $LlmToolResponse_$r$LlmToolResponse$r$arguments.functionValue);
    }
}
