/*
 * Lazily builds the closed runtime record type for a raw trace. It holds an id, a user message,
 * iterations, an output, tool schemas, start and end times, and tool calls. Several field types
 * come from other types' get() methods, which run while this class holds the global
 * type-initialization lock with initializing set. So any path that loops back into RawTrace.get()
 * on the same thread returns the partly built type. initialized becomes true only inside
 * loadAnnotations.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.RawIterationArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.AssistantMessageOrStringUnion;
import ballerina.ai.constants.union_types.StringOrUtcUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RawTrace {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Fields are not supplied at construction. get() later adds them to this same object, so
     * references captured early see the fields once they are built.
     */
    public static final BRecordType type = new BRecordType("RawTrace", "RawTrace", AiModule.aiModule, 0L, true, 6);

    private RawTrace() {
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
        // The condition is false only when this thread is already building the type. Any other
        // thread, or any first call, takes the lock and then re-checks initialized.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = RawTrace.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    type.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(RawTrace::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    /**
     * Each put uses the same string as the map key and as the BField name, so a key and its
     * field's own name agree. The LinkedHashMap keeps fields in this insertion order.
     */
    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201L));
        fieldsMap.put("userMessage", new BField(ballerina.ai._1.constants.type_ref_types.TraceChatUserMessage.get(), "userMessage", 274877907201L));
        fieldsMap.put("iterations", new BField(RawIterationArray.$ballerina$lang$array_value$_Type, "iterations", 274877907201L));
        fieldsMap.put("output", new BField(AssistantMessageOrStringUnion.get(), "output", 274877907201L));
        fieldsMap.put("tools", new BField(ToolSchemaArray.$ballerina$lang$array_value$_Type, "tools", 274877907201L));
        fieldsMap.put("startTime", new BField(StringOrUtcUnion.get(), "startTime", 274877907201L));
        fieldsMap.put("endTime", new BField(StringOrUtcUnion.get(), "endTime", 274877907201L));
        // toolCalls carries a different flag value from the seven fields above it and uses the
        // prebuilt FunctionCallArray2 array type.
        fieldsMap.put("toolCalls", new BField(FunctionCallArray2.$ballerina$lang$array_value$_Type, "toolCalls", 274877911041L));
    }
}
