/*
 * Lazily builds the ai module's ExecutionError record type, which pairs a json llmResponse, an
 * error field typed by the AgentErrorUnion union, and a string observation. It has no rest field
 * and no immutable form, and it is built once under the global type-initializing lock, like the
 * other record types.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AgentErrorUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ExecutionError {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BRecordType recordType = new BRecordType("ExecutionError", "ExecutionError", AiModule.aiModule, 1L, true, 0);

    private ExecutionError() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Returns the partial type when the building thread re-enters, so the build is not run a
        // second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType = null;
                // Annotations come last. Until loadAnnotations runs, initialized stays false and
                // callers keep taking the lock.
                TypeInitializer.loadTypeAnnotations(ExecutionError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("llmResponse", new BField(PredefinedTypes.TYPE_JSON, "llmResponse", 274877907201L));
        // The error field's type is obtained through AgentErrorUnion.get(), so building this
        // record also initializes that union type.
        fields.put("error", new BField(AgentErrorUnion.get(), "error", 274877907201L));
        fields.put("observation", new BField(PredefinedTypes.TYPE_STRING, "observation", 274877907201L));
    }
}
