/*
 * Builds the runtime record type NotSchema, typing not through Schema and adding description,
 * default, nullable, xml and $ref fields with anydata rest fields. The shared BRecordType is
 * populated on the first get() under TypeInitializer's global lock, and loadAnnotations marks it
 * initialized once annotations are processed. No defaults or read-only intersection type are
 * attached.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Schema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class NotSchema {
    private NotSchema() {
    }

    public static final BRecordType recordType = new BRecordType("NotSchema", "NotSchema",
            AiModule.aiModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private static void addFields(LinkedHashMap map) {
        {
            // Schema.get() is resolved while the lock is held; a same-thread call back into
            // NotSchema.get() from there gets the unfinished type.
            map.put("not", new BField(Schema.get(), "not", 274877907201L));
        }
        {
            map.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        }
        {
            map.put("default", new BField(PredefinedTypes.TYPE_JSON, "default", 274877911041L));
        }
        {
            map.put("nullable", new BField(PredefinedTypes.TYPE_BOOLEAN, "nullable", 274877911041L));
        }
        {
            // xml uses the fully qualified XmlSchema type reference.
            map.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        }
        {
            // Typed never, so no value can be stored in $ref.
            map.put("$ref", new BField(PredefinedTypes.TYPE_NEVER, "$ref", 274877911041L));
        }
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Returns the unfinished type to a recursive call on the building thread.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock, so only one thread builds the fields.
            if (!initialized) {
                initializing = true;
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    addFields(map);
                    recordType.setFields(map);
                    // Any other field is accepted when its value is anydata.
                    recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                }
                TypeInitializer.loadTypeAnnotations(NotSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

}
