/*
 * Lazily builds the open runtime record type for a request body: a description, a content map
 * whose values are MediaType, and a required boolean. Only the first successful pass under the
 * global type-initialization lock fills the fields and sets the anydata rest type. loadAnnotations
 * then runs as a callback and is what flips initialized, so the fast path in get() opens only
 * after annotations are processed.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RequestBody {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("RequestBody", "RequestBody", AiModule.aiModule, 1L, false, 6);

    private RequestBody() {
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
        // A thread that already holds the lock and is building this type skips straight to the
        // return, which avoids rebuilding the fields when MediaType.get() leads back here.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Re-checked under the lock because another thread may have completed
                // initialization while this one waited.
                if (!initialized) {
                    initializing = true;
                    BRecordType type = RequestBody.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(RequestBody::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        // A new map type is built on this pass with MediaType.get() as its constraint and false as
        // its second argument. It is a separate object from the content map type built in
        // Response, even though both use MediaType.
        fieldsMap.put("content", new BField(new BMapType(ballerina.ai._1.constants.type_ref_types.MediaType.get(), false), "content", 274877907201L));
        fieldsMap.put("required", new BField(PredefinedTypes.TYPE_BOOLEAN, "required", 274877911041L));
    }
}
