/*
 * Lazily builds the runtime record type for an array schema with items, minItems, maxItems and
 * uniqueItems. The BRecordType object exists from class load, and get() fills in its fields, its
 * default values and an anydata rest type while holding the global type-initialising lock. It then
 * passes loadAnnotations to TypeInitializer, and that callback is what marks the build finished.
 * The type field is pinned to a single finite value that has a generated default. Keys that belong
 * to other schema shapes are typed never.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai._1.identifiers.global_vars.$ArraySchema_$r$ArraySchema$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Type ArraySchema.
 * 
 */
public class ArraySchema {

    private ArraySchema() {}

    // Initializes the type
    public static final BRecordType recordType = new BRecordType("ArraySchema", 
                                                                    "ArraySchema", 
                                                                    AiModule.aiModule, 
                                                                    1L, 
                                                                    false, 
                                                                    6);
        
    /**
     * initialized becomes true only inside loadAnnotations, not at the end of get(). initializing
     * marks a build in progress, so a nested get() on the same thread can return the half-built
     * type.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);

        initialized = true;
        initializing = false;
    }      
                
    /**
     * Returns the shared recordType. The first caller builds it, and once initialized is set,
     * later callers return through the unlocked fast path.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // If resolving Schema or XmlSchema inside addFields comes back here on the thread that
        // holds the lock, the partly filled type is returned. This stops the build from starting
        // over and recursing.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock, because another thread may have finished the build
            // while this one waited.
            if(!initialized) {
                // Set before addFields so that the re-entry check above sees a build in progress.
                initializing = true;
                LinkedHashMap<String, Field> fields;

                fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);

                LinkedHashMap defaultValues;
                defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);

                // Keys beyond the listed fields are accepted, with anydata values.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

                // Annotations are applied after the fields and defaults are in place.
                TypeInitializer.loadTypeAnnotations(ArraySchema::loadAnnotations);
            }

            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }
            
    private static void addFields(LinkedHashMap<String, Field> fields) {
        Set<Object> typeFields;

        typeFields = new LinkedHashSet<>();
        typeFields.add(ArrayString.text);
        // The finite type holds one member, ArrayString.text, so type accepts only that value.
        fields.put("type", new BField(new BFiniteType("$anonType$ARRAY$_0", "ARRAY", typeFields, 6), "type", 274877906945L));
        fields.put("uniqueItems", new BField(PredefinedTypes.TYPE_BOOLEAN, "uniqueItems", 274877911041L));
        fields.put("items", new BField(Schema.get(), "items", 274877907201L));
        fields.put("minItems", new BField(PredefinedTypes.TYPE_INT, "minItems", 274877911041L));
        fields.put("maxItems", new BField(PredefinedTypes.TYPE_INT, "maxItems", 274877911041L));
        // A never-typed field can hold no value, so properties, anyOf, oneOf, allOf, not and $ref
        // cannot be given a value in a record of this type.
        fields.put("properties", new BField(PredefinedTypes.TYPE_NEVER, "properties", 274877911041L));
        fields.put("anyOf", new BField(PredefinedTypes.TYPE_NEVER, "anyOf", 274877911041L));
        fields.put("oneOf", new BField(PredefinedTypes.TYPE_NEVER, "oneOf", 274877911041L));
        fields.put("allOf", new BField(PredefinedTypes.TYPE_NEVER, "allOf", 274877911041L));
        fields.put("not", new BField(PredefinedTypes.TYPE_NEVER, "not", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
            
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Only type gets a default, produced by the function held in
        // $ArraySchema_$r$ArraySchema$r$type.
        defaultValues.put("type", $ArraySchema_$r$ArraySchema$r$type.function);
    }
}
