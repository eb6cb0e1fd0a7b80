/*
 * Builds the AnyOfSchema runtime record type on first use, with an anyOf list typed by
 * SchemaSetArray, a discriminator typed by the Discriminator reference, description, default,
 * nullable, an xml field and a $ref field. get() fills in the shared recordType under
 * TypeInitializer's global lock and sets anydata as the rest field type. It adds no default values
 * and no read-only intersection type. initialized is set only when loadAnnotations runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.SchemaSetArray;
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

public class AnyOfSchema {

    private AnyOfSchema () {
    }
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Passes false as the fifth argument, matching the anydata rest field set in get().
     */
    public static final BRecordType recordType =
            new BRecordType("AnyOfSchema", "AnyOfSchema", AiModule.aiModule, 1, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The building thread gets the partial type back on re-entry instead of restarting the
        // build under the re-entrant lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited may find another thread already finished.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            BRecordType recordTypeRef = recordType;
            Map<String, Field> fields = new LinkedHashMap<>();
            
            addFields(fields);
            
            recordTypeRef.setFields(fields);
            
            // Undeclared entries of anydata type are allowed alongside the declared fields.
            recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            
            // initialized changes only when TypeInitializer calls loadAnnotations.
            TypeInitializer.loadTypeAnnotations(AnyOfSchema::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(Map<String, Field> fields) {
        fields.put("anyOf", new BField(SchemaSetArray.arrayType, "anyOf", 274877907201L));
        // Discriminator.get() runs while this thread holds the global lock, so a path leading back
        // to this type returns through the re-entry check.
        fields.put("discriminator",
                new BField(ballerina.ai._1.constants.type_ref_types.Discriminator.get(), "discriminator", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        // Typed never, which has no values, so $ref cannot be supplied through the anydata rest
        // field.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
