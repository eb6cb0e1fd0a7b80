/*
 * Builds the runtime record type for ExecutionResult. It pairs a tool field, typed through the
 * LlmToolResponse type reference, with an observation that is either anydata or an error. The type
 * is created empty at class load, filled by get() under the global lock, and marked complete when
 * loadAnnotations runs.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionResult {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private ExecutionResult() {}

    static {
        recordType = new BRecordType(
            "ExecutionResult",
            "ExecutionResult",
            AiModule.aiModule,
            1L,
            true,
            0
        );
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * There are three paths. If the type is already initialized, it is returned at once. If the
     * same thread is mid-build, the partial type is returned. Otherwise the lock is taken, the
     * type is built if still needed, and the lock is released in finally, so an exception from a
     * field getter cannot leave the global lock held.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordType = ExecutionResult.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // This record sets no default values, unlike the records that call
                // setDefaultValues, and it has no rest field type.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ExecutionResult::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("tool", new BField(
            ballerina.ai._1.constants.type_ref_types.LlmToolResponse.get(), 
            "tool", 
            274877907201L
        ));
        fields.put("observation", new BField(
            AnydataOrErrorTypeUnion.get(), 
            "observation", 
            274877907201L
        ));
    }
}
