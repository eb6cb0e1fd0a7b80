/*
 * Builds the AllOfSchema runtime record type on first use, with an allOf list typed by
 * SchemaListArray, description, default, nullable, an xml field typed by the XmlSchema reference,
 * and a $ref field. Unlike the input-schema records here, get() sets anydata as the rest field
 * type and attaches neither default values nor a read-only intersection type. The build runs under
 * TypeInitializer's global lock and is marked done only when loadAnnotations runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.SchemaListArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AllOfSchema {

    private AllOfSchema () {
    }
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * The fifth argument is false here and in AnyOfSchema, the two records that get an anydata
     * rest field; the other records pass true and leave the rest field null.
     */
    public static final BRecordType recordType =
            new BRecordType("AllOfSchema", "AllOfSchema", AiModule.aiModule, 1, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // On same-thread re-entry the partly built type is returned, because the re-entrant lock
        // would otherwise let the build start over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have finished while this one waited on the lock.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // Extra entries of anydata type are accepted beside the declared fields.
            recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            
            // Completion waits for TypeInitializer to call loadAnnotations.
            TypeInitializer.loadTypeAnnotations(AllOfSchema::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        fields.put("allOf", new BField(SchemaListArray.arrayType, "allOf", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        // $ref is typed never, which has no values, so the anydata rest field cannot carry a $ref
        // entry.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
