/*
 * Lazily builds the runtime record type for an audio document with type, content and metadata
 * fields. A single BRecordType is created at class load. get() fills in its fields and defaults
 * under the global type-initialising lock, and loadAnnotations applies the module annotation data
 * before setting initialized. Unlike the schema records that take anydata extras, restFieldType is
 * set to null here.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.AudioConstant;
import ballerina.ai.constants.union_types.UrlOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$AudioDocument_$r$AudioDocument$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Type AudioDocument.
 * 
 */
public class AudioDocument {

    private AudioDocument() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("AudioDocument", 
                                                                    "AudioDocument", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    true, 
                                                                    6);
        
    /**
     * initialized is set only by loadAnnotations. initializing lets a nested get() on the same
     * thread return the partly built type, if resolving UrlOrArrayUnion or Metadata leads back
     * here.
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

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Re-checked after taking the lock, since a thread that waited may find the build
            // already done.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                LinkedHashMap defaultValues;
                defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);

                // null gives no type for fields beyond type, content and metadata.
                recordType.restFieldType = null;

                TypeInitializer.loadTypeAnnotations(AudioDocument::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        Set<Object> typeFields = new LinkedHashSet<>();
        typeFields.add(AudioConstant.value);
        // The finite type has the single member AudioConstant.value, so type can only equal that
        // value. Its default is registered in addDefaultValues.
        fields.put("type", new BField(new BFiniteType("", "", typeFields, 6), "type", 274877906977L));
        // UrlOrArrayUnion.get() runs during this build while the lock is held, so the union is
        // resolved before content's field is stored.
        fields.put("content", new BField(UrlOrArrayUnion.get(), "content", 274877907201L));
        fields.put("metadata",
                new BField(ballerina.ai._1.constants.type_ref_types.Metadata.get(), "metadata", 274877911041L));
    }
            
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // This is the only default, supplied by the function in
        // $AudioDocument_$r$AudioDocument$r$type.
        defaultValues.put("type", $AudioDocument_$r$AudioDocument$r$type.function);
    }
}
