/*
 * Lazily builds the runtime record type with a string path and two maps of json, parameters and
 * requestBody, and hands back the single shared instance. get() sets the fields once under
 * TypeInitializer's global lock. It then registers loadAnnotations, which applies the module's
 * annotation data and only afterwards marks the type initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpInput {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Starts with no fields; get() mutates this instance, so references taken before
     * initialization see the fields once it completes.
     */
    public static final BRecordType recordType = new BRecordType("HttpInput", "HttpInput", AiModule.aiModule, 0L, true, 6);;


    private HttpInput() {
    }

    public static void loadAnnotations(){
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (initialized) {
                return recordType;
            }

            initializing = true;

            // Local alias of the static field; every step below updates the shared instance, not a
            // copy.
            BRecordType recordType = HttpInput.recordType;
            // Insertion order of the LinkedHashMap fixes the field order: path, parameters,
            // requestBody.
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpInput::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907201L));
        // Each map type is created fresh here, so parameters and requestBody hold separate
        // map-of-json type objects built with the same arguments.
        fields.put("parameters", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "parameters", 274877911041L));
        fields.put("requestBody", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "requestBody", 274877911041L));
    }

}
