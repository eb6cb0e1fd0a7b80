/*
 * Builds the runtime record type for a read-only Trace record once, on first demand, and
 * afterwards hands out the same BRecordType instance. get() fills the pre-allocated static type
 * under the runtime's global type-initialization lock, calling addFields to create eight fields,
 * then registers loadAnnotations, which attaches annotation data and marks the type initialized.
 * While the fields are being built, nested get() calls on other record types can loop back here.
 * The initializing flag, together with lock ownership, lets such a call return the partial type
 * instead of blocking or rebuilding it.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ReadonlyFunctionCallArray;
import ballerina.ai.constants.array_types.IterationIntersectionArray;
import ballerina.ai.constants.array_types.ReadonlyToolSchemaArray;
import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatAssistantMessageOrError;
import ballerina.ai.constants.union_types.ReadonlyChatAssistantOrError;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047ai_00581_0058Trace___readonly_ {
    /**
     * Only loadAnnotations sets this, so the lock-free fast path in get() opens only after
     * annotations are processed; volatile so other threads see the change without holding the
     * lock.
     */
    private static volatile boolean initialized;
    /**
     * True from the start of field construction until loadAnnotations runs; combined with lock
     * ownership it identifies a nested call on the thread doing the initialization.
     */
    private static volatile boolean initializing;
    /**
     * Created eagerly with no fields, so callers arriving mid-initialization still get a non-null
     * object that receives its fields in place later.
     */
    public static final BRecordType type = new BRecordType("(ballerina/ai:1:Trace & readonly)", "(ballerina/ai:1:Trace & readonly)", AiModule.aiModule, 33, true, 0);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        } else if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // A thread reaching this point that does not already hold the lock waits here, then
            // rechecks initialized, so a second thread does not rebuild fields that the first has
            // finished.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!initialized) {
                    initializing = true;
                    // Local alias of the static field; both names refer to the same object.
                    BRecordType type = _ballerina_0047ai_00581_0058Trace___readonly_.type;
                    LinkedHashMap fields = new LinkedHashMap();
                    addFields(fields);
                    type.setFields(fields);
                    type.restFieldType = null;
                    // Annotation processing goes through TypeInitializer instead of a direct call,
                    // and initialized stays false until that callback runs.
                    TypeInitializer.loadTypeAnnotations(()-> _ballerina_0047ai_00581_0058Trace___readonly_.loadAnnotations());
                }
            } finally {
                // Unlocking in finally keeps the global lock from staying held if a nested get()
                // or a field constructor throws.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return type;
        } else {
            // Re-entrant call from the initializing thread: return the type as built so far.
            return type;
        }
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907233L));
        // Each non-primitive field is an intersection of its ordinary type with readonly, with the
        // matching readonly type passed as the effective type; the get() calls here may run other
        // records' initializers.
        fields.put("userMessage", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ballerina.ai._1.constants.type_ref_types.ChatUserMessage.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get(), 0, true), "userMessage", 274877907233L));
        fields.put("iterations", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{IterationArray.arrayType, PredefinedTypes.TYPE_READONLY}, IterationIntersectionArray.arrayType, 0, true), "iterations", 274877907233L));
        fields.put("output", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ChatAssistantMessageOrError.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyChatAssistantOrError.get(), 4, true), "output", 274877907233L));
        // toolCalls uses a different field flag value from the other seven fields.
        fields.put("toolCalls", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{FunctionCallArray2.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyFunctionCallArray.arrayType, 6, true), "toolCalls", 274877911073L));
        fields.put("tools", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ToolSchemaArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyToolSchemaArray.arrayType, 6, true), "tools", 274877907233L));
        // startTime and endTime both take the Utc type reference, fetched separately for each
        // field.
        fields.put("startTime", new BField(Utc.get(), "startTime", 274877907233L));
        fields.put("endTime", new BField(Utc.get(), "endTime", 274877907233L));
    }

    private _ballerina_0047ai_00581_0058Trace___readonly_() {
    }
}
