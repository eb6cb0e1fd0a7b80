/*
 * Lazily builds the runtime record type for a raw conversation thread: a string id, a description
 * and an array of raw traces. get() returns early once the type is initialized. Otherwise, under
 * the global type-initialization lock, it fills the fields, opens the record to anydata rest
 * fields and registers loadAnnotations, whose run marks the type ready.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.RawTraceArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RawConversationThread {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("RawConversationThread", "RawConversationThread", AiModule.aiModule, 0L, false, 6);

    private RawConversationThread() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.$annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Until loadAnnotations has run, a caller on another thread takes the lock and re-checks. A
     * caller on the building thread gets the type as it stands.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    // The local shadows the static field but refers to the same object, so
                    // setFields and restFieldType change the shared type that early callers may
                    // already hold.
                    BRecordType type = RawConversationThread.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // Anydata as the rest type lets values carry extra anydata fields beyond id,
                    // description and traces.
                    type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                    TypeInitializer.loadTypeAnnotations(RawConversationThread::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201L));
        fieldsMap.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877907201L));
        // The traces field uses a prebuilt array type constant rather than a get() call, so no
        // nested get() runs for it here.
        fieldsMap.put("traces", new BField(RawTraceArray.$ballerina$lang$array_value$_Type, "traces", 274877907201L));
    }
}
