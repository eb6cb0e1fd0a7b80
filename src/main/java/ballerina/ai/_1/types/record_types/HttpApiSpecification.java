/*
 * Lazily fills and caches the runtime record type with a string serviceUrl field, a tools field
 * typed by HttpToolArray, and a readonly intersection form. get() does the filling under the
 * shared TypeInitializer lock and then passes loadAnnotations to TypeInitializer. The two volatile
 * flags link those steps: initializing covers field setup, and initialized is set only by the
 * annotation callback.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.HttpToolArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpApiSpecification {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("HttpApiSpecification", "HttpApiSpecification", AiModule.aiModule, 1L, true, 6);;


    private HttpApiSpecification() {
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

        // A nested get() on the thread that is already building this type gets the part-built
        // instance instead of starting the build again. This can happen through a field type that
        // leads back here. Other threads fall through to the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock because another thread may have finished the type while
            // this one waited.
            if (initialized) {
                return recordType;
            }

            initializing = true;

            BRecordType recordType = HttpApiSpecification.recordType;
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = null;
            // Links the mutable record to its readonly intersection, which is built from the
            // HttpApiSpecification type reference and readonly. The effective type comes from
            // _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.
            recordType.setImmutableType(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.HttpApiSpecification.get(), PredefinedTypes.TYPE_READONLY} , _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get(), 6, true));

            // loadAnnotations marks the type as initialized once annotations are processed
            TypeInitializer.loadTypeAnnotations(HttpApiSpecification::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields){
        fields.put("serviceUrl", new BField(PredefinedTypes.TYPE_STRING, "serviceUrl", 274877911041L));
        fields.put("tools", new BField(HttpToolArray.arrayType, "tools", 274877907201L));
    }

}
