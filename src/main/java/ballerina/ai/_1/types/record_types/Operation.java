/*
 * Builds the runtime record type for Operation lazily. The static initializer creates an empty
 * BRecordType, and the first call to get() fills in its seven fields and an anydata rest type
 * under the global type-initializing lock. It then hands loadAnnotations() to TypeInitializer. The
 * loaded and loading flags are shared between get() and loadAnnotations(), and the lazy phase ends
 * only when that callback sets loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ParameterOrReferenceArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.RequestBodyReferenceUnion;
import ballerina.ai.constants.union_types.ResponseReferenceUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Operation {

    /**
     * This flag is read without the lock on the fast path, so volatile makes the write from the
     * building thread visible to other threads. Only loadAnnotations sets it to true.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType operationType;

    private Operation() {}


    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, operationType);
        loaded = true;
        loading = false;
    }

    static {
        operationType = new BRecordType("Operation", "Operation", AiModule.aiModule, 1L, false, 6);
    }

    public static BRecordType get() {
        if (loaded) {
            return Operation.operationType;
        }
        // A field type built inside addFields can call back into get() on this thread while the
        // lock is held. Returning the same, still fieldless instance breaks that cycle instead of
        // starting the build again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Operation.operationType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because another thread may have finished loading while this
            // one waited.
            if (!loaded) {
                loading = true;
                BRecordType recordType = Operation.operationType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                // loaded stays false until the queued loadAnnotations callback runs, so loading
                // also stays true until then.
                TypeInitializer.loadTypeAnnotations(Operation::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return Operation.operationType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("tags", new BField(StringArray.arrayType, "tags", 274877911041L));
        fields.put("summary", new BField(PredefinedTypes.TYPE_STRING, "summary", 274877911041L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("operationId", new BField(PredefinedTypes.TYPE_STRING, "operationId", 274877911041L));
        fields.put("parameters", new BField(ParameterOrReferenceArray.arrayType, "parameters", 274877911041L));
        fields.put("requestBody", new BField(RequestBodyReferenceUnion.get(), "requestBody", 274877911041L));
        Type t = ResponseReferenceUnion.get();
        // The values of the responses map are of the type returned by
        // ResponseReferenceUnion.get(), which is loaded before the map type wraps it.
        fields.put("responses", new BField(new BMapType(t, false), "responses", 274877911041L));
    }
}
