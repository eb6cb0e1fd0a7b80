/*
 * Defines the runtime record type for an object-style JSON schema with four fields: type, oneOf,
 * properties and required. get() populates them once under the global type-initialization lock,
 * gives the record no rest type, and registers loadAnnotations with TypeInitializer. The unlocked
 * checks at its top return either the finished type or, on a re-entrant call from the same thread,
 * the partly built one.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.JsonOrArraySchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonSchemaUnionType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class JsonSchema {
    private JsonSchema(){}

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
                "JsonSchema",
                "JsonSchema",
                AiModule.aiModule,
                0L,
                true,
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
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);

            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(JsonSchema::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("type", new BField(
                PredefinedTypes.TYPE_STRING,
                "type",
                274877911041L));
        // oneOf reuses a shared array-type constant rather than building a new type.
        fields.put("oneOf", new BField(
                JsonOrArraySchemaArray.arrayType,
                "oneOf",
                274877911041L));
        // properties is a map whose values are of the schema union type, so each property name
        // maps to one nested schema. A new map type is created each time addFields runs.
        fields.put("properties", new BField(
                new BMapType(JsonSchemaUnionType.get(), false),
                "properties",
                274877911041L));
        // required is a string array, and nothing here checks that its entries name keys of
        // properties.
        fields.put("required", new BField(
                StringArray.arrayType,
                "required",
                274877911041L));
    }
}
