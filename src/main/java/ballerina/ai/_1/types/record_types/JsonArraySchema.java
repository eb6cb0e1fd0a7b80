/*
 * Defines the runtime record type for a JSON array schema: a string type field that has a default,
 * and an items field holding a JsonSchema. get() fills in the fields and then the default-value
 * map under the global type-initialization lock. The record is left with no rest type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$JsonArraySchema_$r$JsonArraySchema$r$type;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class JsonArraySchema {
    private JsonArraySchema(){}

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
                "JsonArraySchema",
                "JsonArraySchema",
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
            // Defaults are keyed by field name. The only entry supplies type, so a value built
            // without type gets it from that generated default-value object.
            LinkedHashMap defaults = new LinkedHashMap<>();
            addDefaultValues(defaults);
            recordType.setDefaultValues(defaults);

            // With no rest type, keys other than type and items are rejected.
            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(JsonArraySchema::loadAnnotations);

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
                274877906945L));
        // Written fully qualified because the simple name JsonSchema in this package means the
        // record_types.JsonSchema class shown here, not the type reference.
        fields.put("items", new BField(
                ballerina.ai._1.constants.type_ref_types.JsonSchema.get(),
                "items",
                274877907201L));
    }

    private static void addDefaultValues(LinkedHashMap defaults) {
        defaults.put("type", $JsonArraySchema_$r$JsonArraySchema$r$type.functionValue);
    }
}
