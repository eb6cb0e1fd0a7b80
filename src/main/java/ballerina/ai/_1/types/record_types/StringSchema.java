/*
 * Builds the runtime record type StringSchema. Its type field is fixed to one string constant, its
 * format, length, pattern and enum fields are optional constraints, and unknown extra fields are
 * allowed as long as they are anydata. Keys that belong to other schema shapes are declared with
 * type never, so they cannot be set even though the record is open. get() builds the fields and
 * the one default under the global lock and defers annotation processing, using the same loaded
 * and initializing protocol as the other record types in this package.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.PrimitiveOrNullArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai._1.identifiers.global_vars.StringSchemaTypeDefault;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class StringSchema {

    private static volatile boolean loaded = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("StringSchema", "StringSchema", AiModule.aiModule, 1L, false, 6);

    private StringSchema() {

    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations (AnnotationData.annotationData, recordType);
        loaded = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // re-entrant call while this thread is still initializing the type
            return recordType;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // loaded is checked again after locking because a thread that waited behind a
                // completed build must not rebuild the field map.
                if (!loaded) {
                    initializing = true;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    recordType.setFields(fields);
                    LinkedHashMap defaultValues = new LinkedHashMap();
                    addDefaultValues(defaultValues);
                    recordType.setDefaultValues(defaultValues);
                    // Rest fields are allowed and typed anydata, so keys not listed in addFields
                    // may still appear if their values are anydata.
                    recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(
                        ballerina.ai._1.types.record_types.StringSchema::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return recordType;
        }

    }

    private static void addFields(LinkedHashMap fields) {
        // The set has a single member, so the finite type admits exactly StringLiteral.value and
        // type can hold nothing else.
        Set set = new LinkedHashSet();
        set.add(StringLiteral.value);
        fields.put("type", new BField(new BFiniteType("$anonType$STRING$_0", "STRING", set, 6),
                "type", 274877906945L));

        // Every field from here on uses the same flag value, which differs from the one on type,
        // the only field given a default.
        fields.put("format", new BField(PredefinedTypes.TYPE_STRING, "format", 274877911041L));

        fields.put("minLength", new BField(PredefinedTypes.TYPE_INT, "minLength", 274877911041L));

        fields.put("maxLength", new BField(PredefinedTypes.TYPE_INT, "maxLength", 274877911041L));

        fields.put("pattern", new BField(PredefinedTypes.TYPE_STRING, "pattern", 274877911041L));

        // enum reads the static arrayType from PrimitiveOrNullArray instead of calling a get()
        // method.
        fields.put("enum", new BField(PrimitiveOrNullArray.arrayType, "enum", 274877911041L));

        // A never-typed field can hold no value. Declaring properties, items, anyOf, oneOf, allOf,
        // not and $ref this way keeps those keys from entering through the anydata rest type.
        fields.put("properties", new BField(PredefinedTypes.TYPE_NEVER, "properties", 274877911041L));

        fields.put("items", new BField(PredefinedTypes.TYPE_NEVER, "items", 274877911041L));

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

    /**
     * Only type has a default, supplied by StringSchemaTypeDefault.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("type", StringSchemaTypeDefault.functionValue);


    }

}
