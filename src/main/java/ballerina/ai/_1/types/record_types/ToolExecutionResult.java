/*
 * Builds the runtime record type for ToolExecutionResult lazily. It has a single result field
 * typed by AnyOrErrorUnion, with no defaults, no rest field type and no readonly form. The first
 * caller of get() fills the shared recordType under the runtime's global type-initializing lock.
 * Later callers return it directly once the annotation callback has set loaded.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolExecutionResult {

    /**
     * Set only by loadAnnotations; once true, get() returns without locking.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    public static final BRecordType recordType = new BRecordType("ToolExecutionResult", "ToolExecutionResult", AiModule.aiModule, 1l, true, 0);

    private ToolExecutionResult() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Same-thread re-entry during the build returns the partly built type instead of
            // building it twice.
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock so that a thread which waited does not redo a finished
            // build.
            if (!loaded) {
                loading = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // loaded stays false until the runtime runs this callback.
                TypeInitializer.loadTypeAnnotations(() -> loadAnnotations());
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // AnyOrErrorUnion.get() is called while the lock is still held, so its own initialization
        // runs inside this build.
        fields.put("result", new BField(AnyOrErrorUnion.get(), "result", 274877907201L));
    }
}
