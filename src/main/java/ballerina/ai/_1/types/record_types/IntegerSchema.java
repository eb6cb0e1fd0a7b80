/*
 * Defines the runtime record type for an integer schema. The record has a type field that can hold
 * only one integer-literal constant, a set of optional numeric bounds and descriptive fields, and
 * an anydata rest type for any other keys. The type object is created empty at class load, and
 * get() populates it once under the global type-initialization lock, finishing through the
 * loadAnnotations callback. Keys that belong to other schema shapes are declared with the never
 * type here.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.IntegerLiteral;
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

public class IntegerSchema {
    private IntegerSchema(){}

    private static volatile boolean annotationsLoaded;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        annotationsLoaded = true;
        initializing = false;
    }

    public static final BRecordType recordType;

    static {
        recordType = new BRecordType(
                "IntegerSchema",
                "IntegerSchema",
                AiModule.aiModule,
                1L,
                false,
                6);
    }

    public static BRecordType get() {
        if (annotationsLoaded) {
            return recordType;
        }

        // A re-entrant call while this thread is still building the type gets the partial type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        // Taken only after both unlocked checks fail. The check inside the lock catches another
        // thread that completed the type while this one was waiting.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);

            // Keys not declared in addFields are accepted, as long as their values are anydata.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;


            TypeInitializer.loadTypeAnnotations(IntegerSchema::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Fields are inserted in declaration order, and the LinkedHashMap keeps that order in the
     * finished type.
     */
    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Holds the single allowed value of the type field. The finite type built from this
        // one-element set admits IntegerLiteral.value and nothing else, so a record whose type
        // holds any other value does not belong to IntegerSchema.
        Set<Object> type_values = new LinkedHashSet<>();
        type_values.add(IntegerLiteral.value);
        fields.put("type", new BField(
                new BFiniteType(
                    "$anonType$INTEGER$_0", "INTEGER", type_values, 6
                ),
                "type",
                274877907201L));
        fields.put("format", new BField(
                PredefinedTypes.TYPE_STRING,
                "format",
                274877911041L));
        fields.put("minimum", new BField(
                PredefinedTypes.TYPE_INT,
                "minimum",
                274877911041L));
        fields.put("maximum", new BField(
                PredefinedTypes.TYPE_INT,
                "maximum",
                274877911041L));
        fields.put("exclusiveMinimum", new BField(
                PredefinedTypes.TYPE_BOOLEAN,
                "exclusiveMinimum",
                274877911041L));
        fields.put("exclusiveMaximum", new BField(
                PredefinedTypes.TYPE_BOOLEAN,
                "exclusiveMaximum",
                274877911041L));
        fields.put("multipleOf", new BField(
                PredefinedTypes.TYPE_INT,
                "multipleOf",
                274877911041L));
        // No value belongs to never, so properties, items, anyOf, oneOf, allOf, not and $ref
        // cannot appear with a value. Without these entries, the anydata rest type would let such
        // keys through.
        fields.put("properties", new BField(
                PredefinedTypes.TYPE_NEVER,
                "properties",
                274877911041L));
        fields.put("items", new BField(
                PredefinedTypes.TYPE_NEVER,
                "items",
                274877911041L));
        fields.put("anyOf", new BField(
                PredefinedTypes.TYPE_NEVER,
                "anyOf",
                274877911041L));
        fields.put("oneOf", new BField(
                PredefinedTypes.TYPE_NEVER,
                "oneOf",
                274877911041L));
        fields.put("allOf", new BField(
                PredefinedTypes.TYPE_NEVER,
                "allOf",
                274877911041L));
        fields.put("not", new BField(
                PredefinedTypes.TYPE_NEVER,
                "not",
                274877911041L));
        fields.put("description", new BField(
                PredefinedTypes.TYPE_STRING,
                "description",
                274877911041L));
        // The default value is typed as json rather than int, so this field does not restrict it
        // to an integer.
        fields.put("default", new BField(
                PredefinedTypes.TYPE_JSON,
                "default",
                274877911041L));
        fields.put("nullable", new BField(
                PredefinedTypes.TYPE_BOOLEAN,
                "nullable",
                274877911041L));
        fields.put("xml", new BField(
                ballerina.ai._1.constants.type_ref_types.XmlSchema.get(),
                "xml",
                274877911041L));
        fields.put("$ref", new BField(
                PredefinedTypes.TYPE_NEVER,
                "$ref",
                274877911041L));
    }
}
