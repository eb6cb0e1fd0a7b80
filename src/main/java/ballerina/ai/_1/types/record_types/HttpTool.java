/*
 * Lazily builds the runtime record type whose fields are string name, description and path, a
 * method of HttpMethodType, a parameters map of ParameterSchema and a requestBody of
 * RequestBodySchema. It also links the type to its readonly intersection form. get() fills these
 * once under TypeInitializer's global lock and registers loadAnnotations. That callback applies
 * the module's annotation data and then flips the flags so later get() calls skip the lock.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpMethodType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpTool {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HttpTool", "HttpTool", AiModule.aiModule, 1L, true, 6);;


    private HttpTool() {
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

        // Only the thread holding the lock while initializing gets this early return, and it
        // receives the record before its fields or immutable type may be set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (initialized) {
                return recordType;
            }

            initializing = true;

            // Shadows the static field with the same object, so the updates below land on the
            // shared instance.
            BRecordType recordType = HttpTool.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;
            // The readonly form intersects the HttpTool type reference with readonly. That
            // reference's get() is called here while this type is still marked initializing.
            recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.HttpTool.get(), PredefinedTypes.TYPE_READONLY} , _ballerina_0047ai_00581_0058HttpTool___readonly_.get(), 6, true));

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpTool::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        fields.put("method", new BField(HttpMethodType.get(), "method", 274877907201L));
        fields.put("path", new BField(PredefinedTypes.TYPE_STRING, "path", 274877907201L));
        // parameters is a map whose values are typed by the ParameterSchema reference; the map
        // type is created inside addFields rather than shared.
        fields.put("parameters", new BField(new BMapType(ballerina.ai._1.constants.type_ref_types.ParameterSchema.get(), false), "parameters", 274877911041L));
        fields.put("requestBody", new BField(ballerina.ai._1.constants.type_ref_types.RequestBodySchema.get(), "requestBody", 274877911041L));
    }

}
