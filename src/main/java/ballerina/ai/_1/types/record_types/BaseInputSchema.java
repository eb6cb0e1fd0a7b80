/*
 * Lazily builds the runtime record type that holds the common description, default and nullable
 * fields. get() fills in these three fields under the global type-initialising lock and leaves
 * restFieldType null, so no type is given for other keys. It then passes loadAnnotations to
 * TypeInitializer, which applies the module annotation data and sets initialized. No default-value
 * map is set for this type.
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
 * Type BaseInputSchema.
 * 
 */
public class BaseInputSchema {

    private BaseInputSchema() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("BaseInputSchema", 
                                                                    "BaseInputSchema", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    true, 
                                                                    6);
        
    /**
     * initialized is set only in loadAnnotations; initializing is raised at the start of the build
     * and cleared there too.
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

        // This returns the partly built type to a nested call on the thread that holds the lock,
        // instead of entering a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // A thread that waited for the lock may find the build finished, and then skips it.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // null leaves no rest-field type, unlike the record types here that set anydata.
                recordType.restFieldType = null;

                TypeInitializer.loadTypeAnnotations(BaseInputSchema::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // addFields itself calls no other type's get(); all three field types are predefined.
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
    }
}
