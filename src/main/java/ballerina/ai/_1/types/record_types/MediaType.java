/*
 * Defines the runtime record type MediaType, with a schema field backed by a default value, an
 * encoding field mapping names to Encoding values, and an anydata rest type for further keys.
 * get() builds the fields and defaults under the global type-initialization lock and finishes
 * through the loadAnnotations callback.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai._1.identifiers.global_vars.$MediaType_$r$MediaType$r$schema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MediaType {
    private MediaType(){}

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
                "MediaType",
                "MediaType",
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
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (annotationsLoaded) {
                return recordType;
            }

            initializing = true;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Defaults go in a separate map set after the fields, and schema is its only entry.
            LinkedHashMap defaults = new LinkedHashMap<>();
            addDefaultValues(defaults);
            recordType.setDefaultValues(defaults);

            // Unlike most of the record types alongside it, MediaType accepts extra keys, provided
            // their values are anydata.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;


            TypeInitializer.loadTypeAnnotations(MediaType::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("schema", new BField(
                Schema.get(),
                "schema",
                274877906945L));
        // Encoding is written fully qualified while Schema is imported. The map type wraps
        // whatever Encoding.get() returns at build time.
        fields.put("encoding", new BField(
                new BMapType(ballerina.ai._1.constants.type_ref_types.Encoding.get(), false),
                "encoding",
                274877911041L));
    }

    /**
     * The default for schema is taken from the generated global's function member, so a value
     * built without schema receives it.
     */
    private static void addDefaultValues(LinkedHashMap defaults) {
        defaults.put("schema", $MediaType_$r$MediaType$r$schema.function);
    }
}
