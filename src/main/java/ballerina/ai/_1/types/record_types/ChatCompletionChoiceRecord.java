/*
 * Provides the open record type for a chat completion choice: four fields written with '?' in the
 * type name, plus an anydata rest type for any other field. Only message depends on another type's
 * get(), taken from the ai.intelligence module's ChatCompletionResponseMessage. The other three
 * fields use predefined types. As with the other types here, get() completes the empty type once
 * under the global lock, and loadAnnotations marks it done.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai_0046intelligence._1.constants.type_ref_types.ChatCompletionResponseMessage;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of one choice of a chat completion response from the model service: optional
 * content filter results (typed as anydata here), the response message, the finish reason and the
 * index, plus any anydata fields.
 */
public class ChatCompletionChoiceRecord {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Passed false where each closed record in this package passes true; get() later gives this
     * one anydata as its rest field type.
     */
    public static final BRecordType recordType = new BRecordType("record {| ballerina/ai.intelligence:1.11.2:ContentFilterChoiceResults contentFilterResults?; ballerina/ai.intelligence:1.11.2:ChatCompletionResponseMessage message?; string finishReason?; int index?; anydata...; |}", "$anonType$ChatCompletionChoiceRecord", AiModule.aiModule, 0L, false, 6);

    private ChatCompletionChoiceRecord() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA; // open record: other fields take the rest type
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ChatCompletionChoiceRecord::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Built with the anydata type rather than the ContentFilterChoiceResults named in the type
        // string, so the field's type accepts any anydata value.
        fields.put("contentFilterResults", new BField(PredefinedTypes.TYPE_ANYDATA, "contentFilterResults", 274877911041L));
        // The only field whose type is fetched through another module's get() during the build.
        fields.put("message", new BField(ChatCompletionResponseMessage.get(), "message", 274877911041L));
        fields.put("finishReason", new BField(PredefinedTypes.TYPE_STRING, "finishReason", 274877911041L));
        fields.put("index", new BField(PredefinedTypes.TYPE_INT, "index", 274877911041L));
    }
}
