/*
 * Builds the runtime record descriptor for ChatRespMessage lazily, with a single string field,
 * message. get() checks the flags, takes the global type lock, fills the fields, clears the rest
 * field type and passes loadAnnotations to TypeInitializer. loadAnnotations sets initialized.
 * There are no defaults and no read-only form.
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

public class ChatRespMessage {

    private ChatRespMessage() {}

    /**
     * Flips to true in loadAnnotations; until then every get() call goes through the lock.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;


    /**
     * Empty until get() adds its one field.
     */
    public static final BRecordType recordType = new BRecordType("ChatRespMessage", "ChatRespMessage", AiModule.aiModule,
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
            // The re-check prevents a second build by a thread that was waiting for the lock.
            if (!initialized) {

                initializing = true;

                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                ChatRespMessage.recordType.setFields(fields);


                // Clearing the rest field type means no type is given for undeclared fields.
                recordType.restFieldType = null;



                TypeInitializer.loadTypeAnnotations(ChatRespMessage::loadAnnotations);

            }
        } finally {
            // Released in finally so a failure while building does not leave the global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;

    }

    private static void addFields(LinkedHashMap<String, Field> fields) {



        fields.put("message", new BField(PredefinedTypes.TYPE_STRING, "message", 274877907201L));



    }
}
