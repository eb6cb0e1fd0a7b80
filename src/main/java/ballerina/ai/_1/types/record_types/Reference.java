/*
 * Lazily builds the open runtime record type for a reference: a $ref string plus a summary, a
 * field typed by XmlSchema and a description, with further anydata fields allowed. The fields are
 * filled once under the global type-initialization lock. loadAnnotations, passed to the runtime as
 * a callback, processes the module's annotation data and marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Reference {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * The false boolean argument goes with the anydata rest type set in get(), unlike the closed
     * records that pass true.
     */
    public static final BRecordType type = new BRecordType("Reference", "Reference", AiModule.aiModule, 1L, false, 6);

    private Reference() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Same-thread re-entry, for example through XmlSchema.get() inside addFields, bypasses the
        // lock and returns the type mid-build.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = Reference.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // Anydata as the rest field type, rather than null, lets values hold extra
                    // anydata fields beyond the four declared ones.
                    type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(Reference::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        // $ref differs from the other three fields in its flag value. Its name keeps the leading
        // dollar sign both as the map key and in BField.
        fieldsMap.put("$ref", new BField(PredefinedTypes.TYPE_STRING, "$ref", 274877907201L));
        fieldsMap.put("summary", new BField(PredefinedTypes.TYPE_STRING, "summary", 274877911041L));
        fieldsMap.put("xml", new BField(ballerina.ai._1.constants.type_ref_types.XmlSchema.get(), "xml", 274877911041L));
        fieldsMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
    }
}
