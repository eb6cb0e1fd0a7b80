/*
 * Lazily builds the runtime record type for a primitive-type schema. Its type is a plain string,
 * it has the common description, default, nullable and xml fields, and the keys of other schema
 * shapes are typed never. get() fills the fields under the global type-initialising lock, sets
 * anydata for extra keys and hands loadAnnotations to TypeInitializer, which applies the
 * annotation data and sets initialized.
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
 * Type BasePrimitiveTypeSchema.
 * 
 */
public class BasePrimitiveTypeSchema {

    private BasePrimitiveTypeSchema() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("BasePrimitiveTypeSchema", 
                                                                    "BasePrimitiveTypeSchema", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    false, 
                                                                    6);
        
    /**
     * initialized is set only in loadAnnotations, and initializing is true from the start of the
     * build until that callback clears it.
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

        // A same-thread call that arrives while XmlSchema is being resolved gets the partly built
        // type back, which prevents recursion.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // A thread that blocked on the lock re-checks, so the fields are not rebuilt after
            // another thread finished.
            if(!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                // Keys beyond the listed fields are accepted with anydata values.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                TypeInitializer.loadTypeAnnotations(BasePrimitiveTypeSchema::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Fields typed never can hold no value, so properties, items, anyOf, oneOf, allOf, not and
        // $ref cannot be given a value in such a record.
        fields.put("properties", new BField(PredefinedTypes.TYPE_NEVER, "properties", 274877911041L));
        fields.put("items", new BField(PredefinedTypes.TYPE_NEVER, "items", 274877911041L));
        // type is an unrestricted string here, unlike the finite single-value type used for
        // ArraySchema.
        fields.put("type", new BField(PredefinedTypes.TYPE_STRING, "type", 274877907201L));
        fields.put("anyOf", new BField(PredefinedTypes.TYPE_NEVER, "anyOf", 274877911041L));
        fields.put("oneOf", new BField(PredefinedTypes.TYPE_NEVER, "oneOf", 274877911041L));
        fields.put("allOf", new BField(PredefinedTypes.TYPE_NEVER, "allOf", 274877911041L));
        fields.put("not", new BField(PredefinedTypes.TYPE_NEVER, "not", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        // XmlSchema.get() is resolved during this build while the lock is held.
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
