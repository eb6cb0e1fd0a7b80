/*
 * Fills in the shared XmlSchema record type with five fields on first use: name, namespace and
 * prefix as strings, attribute and wrapped as booleans. get() does this under the global
 * type-initialization lock and registers loadAnnotations, which processes annotations and sets
 * initialized. Unlike the other record types here, it sets no default values and no readonly
 * intersection type.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class XmlSchema {

    private XmlSchema() {}

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Exists from class load, but get() adds its fields later. Reading the field directly before
     * that gives a type without its fields.
     */
    public static final BRecordType type = new BRecordType("XmlSchema", "XmlSchema", AiModule.aiModule, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        // Volatile read: once loadAnnotations has set this, callers skip the lock entirely.
        if (initialized) {
            return type;
        }
        if (initializing) {
            boolean currentThreadHoldsLock =
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread();
            if (currentThreadHoldsLock) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType bType = type;
                // LinkedHashMap keeps insertion order, so the record's fields appear in the order
                // addFields puts them.
                LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields = new LinkedHashMap<>();
                addFields(fields);
                bType.setFields(fields);
                bType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(XmlSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, io.ballerina.runtime.api.types.Field> fields) {
        fields.put("name", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING, "name", 274877911041L));
        fields.put("namespace", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING, "namespace", 274877911041L));
        fields.put("prefix", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING, "prefix", 274877911041L));
        fields.put("attribute", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN, "attribute", 274877911041L));
        fields.put("wrapped", new BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN, "wrapped", 274877911041L));
    }
}
