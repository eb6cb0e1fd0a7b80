/*
 * Describes the runtime record type ExecutionProgress. The static block creates an empty
 * BRecordType, and get() fills in its six fields, its one default value and its rest-field setting
 * on first use, under the runtime's global type-initializing lock. The type counts as finished
 * only once loadAnnotations has applied the module's annotation data. Until then recordType exists
 * but holds no fields, so callers need get() rather than the bare field.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.ExecutionStepArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.ExecutionProgressExecutionSteps;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionProgress {
    /**
     * Set only by loadAnnotations. Once it is true, get() returns without taking the lock. It is
     * volatile so threads that skip the lock still see the write.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private ExecutionProgress() {}

    static {
        recordType = new BRecordType(
            "ExecutionProgress",
            "ExecutionProgress",
            AiModule.aiModule,
            0L,
            true,
            0
        );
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
        // A field getter run from addFields, such as Context.get(), may lead back here on the same
        // thread. The lock is re-entrant, so without this check the !initialized test would pass
        // again and the build would recurse without end. Returning the half-built type breaks that
        // cycle.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BRecordType recordType = ExecutionProgress.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordType.setDefaultValues(defaultValues);
                // A null rest field type leaves no room for fields beyond the six listed.
                recordType.restFieldType = null;
                // initialized turns true only when the runtime calls back into loadAnnotations.
                TypeInitializer.loadTypeAnnotations(ExecutionProgress::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("executionId", new BField(
            PredefinedTypes.TYPE_STRING, 
            "executionId", 
            274877907201L
        ));
        fields.put("query", new BField(
            PredefinedTypes.TYPE_STRING, 
            "query", 
            274877907201L
        ));
        fields.put("instruction", new BField(
            PredefinedTypes.TYPE_STRING, 
            "instruction", 
            274877907201L
        ));
        fields.put("executionSteps", new BField(
            ExecutionStepArray.arrayType, 
            "executionSteps", 
            274877906945L
        ));
        fields.put("context", new BField(
            Context.get(), 
            "context", 
            274877907201L
        ));
        fields.put("history", new BField(
            ChatMessageArray.arrayType, 
            "history", 
            274877907201L
        ));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // executionSteps is the only defaulted field, and it is keyed by the same name used in
        // addFields.
        defaultValues.put("executionSteps", ExecutionProgressExecutionSteps.value);
    }
}
