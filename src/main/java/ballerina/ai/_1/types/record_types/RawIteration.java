/*
 * Lazily builds the closed runtime record type for one raw iteration. It holds a history array of
 * trace chat messages, an output typed by AssistantFunctionMessageOrStringUnion, and start and end
 * times typed by StringOrUtcUnion. The fields are filled under the global type-initialization
 * lock, and the initialized flag is set only by loadAnnotations after annotation processing.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.TraceChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrUtcUnion;
import ballerina.ai.constants.union_types.AssistantFunctionMessageOrStringUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RawIteration {
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    public static final BRecordType type = new BRecordType("RawIteration", "RawIteration", AiModule.aiModule, 0L, true, 6);

    private RawIteration() {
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
        // The two volatile flags are read without the lock. A thread that sees initialized true
        // never blocks, and one that sees false but is itself the builder avoids re-locking.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BRecordType type = RawIteration.type;
                    LinkedHashMap fieldsMap = new LinkedHashMap();
                    addFields(fieldsMap);
                    type.setFields(fieldsMap);
                    // A null rest field type keeps the record closed, matching the true boolean
                    // passed to the constructor.
                    type.restFieldType = null;
                    TypeInitializer.loadTypeAnnotations(RawIteration::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }

        return type;
    }

    /**
     * Union field types come from get() calls made while this thread holds the global lock. Any
     * nested initialization they trigger re-enters the lock on the same thread.
     */
    private static void addFields(LinkedHashMap fieldsMap) {
        fieldsMap.put("history", new BField(TraceChatMessageArray.$ballerina$lang$array_value$_Type, "history", 274877907201L));
        fieldsMap.put("output", new BField(AssistantFunctionMessageOrStringUnion.get(), "output", 274877907201L));
        // startTime and endTime each call StringOrUtcUnion.get(), and the first of those calls may
        // initialize the union while the lock is still held.
        fieldsMap.put("startTime", new BField(StringOrUtcUnion.get(), "startTime", 274877907201L));
        fieldsMap.put("endTime", new BField(StringOrUtcUnion.get(), "endTime", 274877907201L));
    }
}
