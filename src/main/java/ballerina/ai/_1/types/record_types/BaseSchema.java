/*
 * Lazily builds the runtime record type for the shared base of the schema records: description,
 * default, nullable and xml, plus a $ref key typed never. get() fills the fields under the global
 * type-initialising lock, allows anydata extras and passes loadAnnotations to TypeInitializer.
 * That callback applies the module annotation data and then sets initialized so later calls skip
 * the lock.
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
 * Type BaseSchema.
 * 
 */
public class BaseSchema {

    private BaseSchema() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("BaseSchema", 
                                                                    "BaseSchema", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    false, 
                                                                    6);
        
    /**
     * Both flags are shared with loadAnnotations, which sets initialized and clears initializing
     * when the annotations have been applied.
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

        // A re-entrant call on the thread that holds the lock, for instance if XmlSchema
        // resolution leads back here, returns the type before its fields are complete.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked after acquiring the lock in case another thread finished the build first.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // Extra keys are accepted when their values are anydata.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                TypeInitializer.loadTypeAnnotations(BaseSchema::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        // xml's type is resolved from XmlSchema.get() during this build.
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        // $ref is typed never, so it can hold no value and cannot be given one in a record of this
        // type.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
