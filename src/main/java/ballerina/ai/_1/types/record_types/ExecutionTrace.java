/*
 * Creates the runtime record type for ExecutionTrace. It has four fields: steps, an array of
 * execution results or errors; a string answer; an iterations array; and a toolCalls array. The
 * fields are attached lazily by get() under the shared type-initializing lock, and the type is
 * closed to extra fields. Completion is signalled by loadAnnotations through TypeInitializer.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ExecutionResultOrErrorArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionTrace {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private ExecutionTrace() {}

    static {
        recordType = new BRecordType(
            "ExecutionTrace",
            "ExecutionTrace",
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
        // Reaching here with initializing set means this thread is already inside the build below,
        // so the partial type is returned instead of building twice.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        // This lock is global to the runtime's type initialization, so it serializes this build
        // with every other type class using it.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordType = ExecutionTrace.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ExecutionTrace::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The array element types come from static arrayType fields rather than get() calls, so
        // reading them adds no lock-guarded build step here.
        fields.put("steps", new BField(
            ExecutionResultOrErrorArray.arrayType, 
            "steps", 
            274877907201L
        ));
        fields.put("answer", new BField(
            PredefinedTypes.TYPE_STRING, 
            "answer", 
            274877911041L
        ));
        fields.put("iterations", new BField(
            IterationArray.arrayType, 
            "iterations", 
            274877907201L
        ));
        fields.put("toolCalls", new BField(
            FunctionCallArray2.arrayType, 
            "toolCalls", 
            274877907201L
        ));
    }
}
