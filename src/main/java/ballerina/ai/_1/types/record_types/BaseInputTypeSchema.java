/*
 * Lazily builds the runtime record type for an input schema whose type field comes from
 * InputTypeUnion. The record also carries the common description, default and nullable fields.
 * get() fills the fields under the global type-initialising lock, leaves restFieldType null, and
 * defers to loadAnnotations, which applies the annotation data and then marks the type
 * initialized. The record has no default values.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.InputTypeUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Type BaseInputTypeSchema.
 * 
 */
public class BaseInputTypeSchema {

    private BaseInputTypeSchema() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("BaseInputTypeSchema", 
                                                                    "BaseInputTypeSchema", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    true, 
                                                                    6);
        
    /**
     * initializing guards the span during which InputTypeUnion is resolved; initialized is
     * switched on only by loadAnnotations.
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

        // If resolving InputTypeUnion leads back here on the lock-holding thread, the half-filled
        // type is returned rather than building it again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked under the lock, since another thread may have completed the build while
            // this one waited.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // With null, no type is given for keys other than the four listed.
                recordType.restFieldType = null;

                TypeInitializer.loadTypeAnnotations(BaseInputTypeSchema::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // InputTypeUnion.get() runs inside this build, so the union is resolved before the type
        // field is stored. type is the only field built from another type's get().
        fields.put("type", new BField(InputTypeUnion.get(), "type", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
