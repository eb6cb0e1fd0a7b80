/*
 * Defines the runtime record type for one ExecutionStep: an llmResponse that is json or a function
 * call, and an observation that is anydata or an error. As in the other record classes, the static
 * block makes the bare type and get() attaches the fields once under the global type lock. The
 * union types are resolved through their own get() calls during that build.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnydataOrErrorTypeUnion;
import ballerina.ai.constants.union_types.JsonOrFunctionCallUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionStep {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType recordType;

    private ExecutionStep() {}

    static {
        recordType = new BRecordType(
            "ExecutionStep",
            "ExecutionStep",
            AiModule.aiModule,
            1L,
            true,
            0
        );
    }

    /**
     * Applies the annotation data first, then flips the flags. get() treats the type as done only
     * after this, and the runtime decides when it is called.
     */
    public static void loadAnnotations() {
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
            if (!initialized) {
                initializing = true;
                // This local shares the static instance, so setFields mutates the same object that
                // earlier callers, including re-entrant ones, may already hold.
                BRecordType recordType = ExecutionStep.recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ExecutionStep::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // Each union getter runs while this thread holds the global lock and may start its own
        // lazy build.
        fields.put("llmResponse", new BField(
            JsonOrFunctionCallUnion.get(), 
            "llmResponse", 
            274877907201L
        ));
        fields.put("observation", new BField(
            AnydataOrErrorTypeUnion.get(), 
            "observation", 
            274877907201L
        ));
    }
}
