/*
 * Lazily builds the ai module's Discriminator record type under the global type-initializing lock:
 * a string propertyName, a mapping field that holds a map of strings, and anydata as the rest
 * field type. It sets no immutable form, and initialized turns true only when loadAnnotations
 * runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Discriminator {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("Discriminator", "Discriminator", AiModule.aiModule, 1L, false, 6);

    private Discriminator() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Returns the partial type when this thread re-enters during its own build, which keeps
        // the build from restarting under the re-entrant lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // The anydata rest field lets values carry fields beyond the two listed, each of
                // anydata type.
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(Discriminator::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("propertyName", new BField(PredefinedTypes.TYPE_STRING, "propertyName", 274877907201L));
        // mapping carries a different flag value than propertyName. Its map type is built inline
        // here rather than taken from another type class's get().
        fields.put("mapping", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "mapping", 274877911041L));
    }
}
