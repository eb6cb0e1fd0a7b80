/*
 * Builds the runtime record descriptor for ChatReqMessage lazily, with two string fields,
 * sessionId and message. It uses the same locked, once-only build as the other record types: get()
 * fills the field map, clears the rest field type and hands loadAnnotations to TypeInitializer. No
 * default values or immutable type are attached.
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

public class ChatReqMessage {

    private ChatReqMessage() {}

    /**
     * Becomes true only when loadAnnotations runs, after which get() returns without locking.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;




    /**
     * Starts empty and is filled in place by get().
     */
    public static final BRecordType recordType = new BRecordType("ChatReqMessage", "ChatReqMessage", AiModule.aiModule,
            1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {

        if (initialized) {
            return recordType;
        }

        // Re-entrant lookup while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked under the lock because another thread may have completed the build while
            // this one waited.
            if (!initialized) {

                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                ChatReqMessage.recordType.setFields(fields);


                // No rest field type is set, unlike the records here whose extra fields are typed
                // as anydata.
                recordType.restFieldType = null;



                TypeInitializer.loadTypeAnnotations(ChatReqMessage::loadAnnotations);

            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {



        // Both fields are plain strings registered with the same flag value, and insertion order
        // fixes their order in the descriptor.
        fields.put("sessionId", new BField(PredefinedTypes.TYPE_STRING,
                "sessionId", 274877907201L));



        fields.put("message", new BField(PredefinedTypes.TYPE_STRING, "message", 274877907201L));



    }
}
