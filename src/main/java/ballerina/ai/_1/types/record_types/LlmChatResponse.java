/*
 * Defines the runtime record type LlmChatResponse, a closed record with a single string field
 * named content. The shared record object is created at class load. get() adds the field under the
 * global type-initialization lock and passes loadAnnotations to TypeInitializer. Only after that
 * callback has run does get() stop taking the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class LlmChatResponse {
    private LlmChatResponse(){}

    private static volatile boolean annotationsLoaded;

    /**
     * True from the start of the field build until the annotation callback runs. get() combines it
     * with lock ownership so that only a re-entrant call on the building thread receives the
     * unfinished type.
     */
    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static final BRecordType recordType;

    static {
        recordType = new BRecordType(
                "LlmChatResponse",
                "LlmChatResponse",
                AiModule.aiModule,
                0L,
                true,
                6);
    }

    public static BRecordType get() {
        if (annotationsLoaded) {
            return recordType;
        }

        // A re-entrant call while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);

            // A null rest type means a value with any key other than content fails to match.
            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(LlmChatResponse::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("content", new BField(
                PredefinedTypes.TYPE_STRING,
                "content",
                274877907201L));
    }
}
