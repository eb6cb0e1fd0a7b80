/*
 * Lazily builds the runtime record type for an authorised response made of a flowId string and an
 * authenticators json value, with extra anydata fields allowed. get() fills the shared BRecordType
 * under the global type-initialising lock and then passes loadAnnotations to TypeInitializer. That
 * callback applies the annotation data and sets initialized, which lets later calls skip the lock.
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

/**
 * Type AuthorisedResponse.
 * 
 */
public class AuthorisedResponse {

    private AuthorisedResponse() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("AuthorisedResponse", 
                                                                    "AuthorisedResponse", 
                                                                    AiModule.aiModule, 
                                                                    0L, 
                                                                    false, 
                                                                    6);
        
    /**
     * initializing covers the span from the start of the build until loadAnnotations clears it,
     * and it is read only by the re-entry check in get().
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);

        initialized = true;
        initializing = false;
    }      
                
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // This re-entry path returns the type while it is still being filled, and it applies only
        // on the thread that holds the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked after lock() because another thread may have finished while this one was
            // blocked.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // Keys beyond flowId and authenticators take anydata values.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                TypeInitializer.loadTypeAnnotations(AuthorisedResponse::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("flowId", new BField(PredefinedTypes.TYPE_STRING, "flowId", 274877907201L));
        // authenticators is typed json, so any JSON structure is accepted for it.
        fields.put("authenticators", new BField(PredefinedTypes.TYPE_JSON, "authenticators", 274877907201L));
    }
}
