/*
 * Lazily builds the runtime record type for an authentication response that holds a flowId string
 * and a nextStep value. get() fills the shared BRecordType's fields under the global
 * type-initialising lock, sets anydata as the rest-field type and hands loadAnnotations to
 * TypeInitializer. That callback applies the module annotation data and then marks the type
 * initialized. No default-value map is set for this type.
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
 * Type AuthResponse.
 * 
 */
public class AuthResponse {

    private AuthResponse() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("AuthResponse", 
                                                                    "AuthResponse", 
                                                                    AiModule.aiModule, 
                                                                    0L, 
                                                                    false, 
                                                                    6);
        
    /**
     * initializing is raised before the fields are built, and both flags are cleared or set only
     * in loadAnnotations.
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

        // If NextStep.get() inside addFields leads back here on the lock-holding thread, the
        // half-built type is returned instead of rebuilding.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked under the lock, because a waiting thread may arrive after another has
            // completed the build.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // Extra keys are allowed, with anydata values.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                TypeInitializer.loadTypeAnnotations(AuthResponse::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("flowId", new BField(PredefinedTypes.TYPE_STRING, "flowId", 274877907201L));
        // NextStep's type is resolved now, inside this build, so its own initialisation runs under
        // the same lock.
        fields.put("nextStep",
                new BField(ballerina.ai._1.constants.type_ref_types.NextStep.get(), "nextStep", 274877907201L));
    }
}
