/*
 * Defines the runtime record type for a value schema with one field, const, which holds any json
 * value. The type object exists from class load. While holding the global type-initialization
 * lock, get() adds the field, sets no rest type and registers loadAnnotations with
 * TypeInitializer. Once annotations have been applied, get() returns the cached type without
 * locking.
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

public class InternalValueSchema {
    private InternalValueSchema(){}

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
                "InternalValueSchema",
                "InternalValueSchema",
                AiModule.aiModule,
                1L,
                true,
                6);
    }

    public static BRecordType get() {
        // Once loadAnnotations has run, the type is never rebuilt, because nothing resets
        // annotationsLoaded.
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

            // With no rest field type, a value carrying any key besides const does not match this
            // record.
            recordType.restFieldType = null;


            TypeInitializer.loadTypeAnnotations(InternalValueSchema::loadAnnotations);

        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Typed as json, so const may hold null, a boolean, a number, a string, or a json array or
        // map.
        fields.put("const", new BField(
                PredefinedTypes.TYPE_JSON,
                "const",
                274877907201L));
    }
}
