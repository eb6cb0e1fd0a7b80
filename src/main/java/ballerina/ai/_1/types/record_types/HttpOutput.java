/*
 * Lazily builds the runtime record type with an int code, a string path, headers typed by an
 * anonymous record type, and a body of JsonOrXmlUnion. get() is the only entry point. It returns
 * at once when initialized, and returns the unfinished instance to a re-entrant call on the thread
 * holding the type lock. Otherwise it fills the fields under that lock before handing annotation
 * loading to TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonOrXmlUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpOutput {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HttpOutput", "HttpOutput", AiModule.aiModule, 1L, true, 6);;


    private HttpOutput() {
    }

    /**
     * Runs as the TypeInitializer callback. Both flag writes come after processAnnotations, so a
     * failure there leaves initialized false and initializing true.
     */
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

            BRecordType recordType = HttpOutput.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpOutput::loadAnnotations);

        } finally {
            // Unlocked in finally so a failure while building fields does not leave the global
            // type lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("code", new BField(PredefinedTypes.TYPE_INT, "code", 274877907201L));
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907201L));
        // Field type getters are called inside the locked section, so any type they build in turn
        // is built under the same lock.
        fields.put("headers", new BField($anonType$headers$HttpOutput$_0.get(), "headers", 274877907201L));
        fields.put("body", new BField(JsonOrXmlUnion.get(), "body", 274877911041L));
    }

}
