/*
 * Builds the runtime record type for a oneOf schema whose alternatives are full Schema values,
 * lazily and once, under the global type-initializing lock. Besides the list of alternatives, it
 * declares discriminator, metadata and xml fields. It sets anydata as the rest type and hands
 * annotation loading to TypeInitializer, whose callback loadAnnotations marks the type
 * initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.SchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class OneOfSchema {

    public static final BRecordType recordType = new BRecordType("OneOfSchema", "OneOfSchema", AiModule.aiModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private OneOfSchema() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // recursive lookup while this thread is still building the type
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(OneOfSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // oneOf uses SchemaArray rather than the input list type. Because this record keeps an
        // anydata rest type, undeclared keys are still accepted unless they are declared never, as
        // $ref is.
        fields.put("oneOf", new BField(SchemaArray.arrayType, "oneOf", 274877907201L));
        // Discriminator.get() builds or fetches its type while this thread holds the lock, so any
        // path back to OneOfSchema goes through the initializing branch.
        fields.put("discriminator", new BField(ballerina.ai._1.constants.type_ref_types.Discriminator.get(), "discriminator", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        fields.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        fields.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        // $ref is never-typed, so a value carrying a $ref key does not fit this record.
        fields.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
    }
}
