/*
 * Lazily builds the runtime record type holding a string path and a message typed by
 * JsonOrXmlUnion, shared by every caller through get(). Setup runs once under TypeInitializer's
 * global lock. The initializing flag lets the building thread re-enter get() without starting the
 * build again. loadAnnotations finishes the job by applying the module's annotation data and
 * setting initialized.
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

public class HttpParameters {

    /**
     * Volatile so the unlocked check at the top of get() sees a value set by another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HttpParameters", "HttpParameters", AiModule.aiModule, 0L, true, 6);;


    private HttpParameters() {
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

            // Set before addFields so that any call back into get() on this thread during field
            // setup returns the shell instead of rebuilding.
            initializing = true;

            BRecordType recordType = HttpParameters.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpParameters::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * Both fields go into the map supplied by get(), and the field order follows the put order.
     */
    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907201L));
        fields.put("message", new BField(JsonOrXmlUnion.get(), "message", 274877907201L));
    }

}
