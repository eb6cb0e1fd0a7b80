/*
 * Describes the closed record for one conversation turn whose output is an Error value. Its fields
 * are an id, the user message, the iterations, readonly tool schemas, Utc start and end times, the
 * error and a nilable list of tool calls. All eight fields are required. get() fills them once
 * under the global type lock, pulling field types from array type constants, from other types'
 * get() methods and from the time module's Utc.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ReadonlyToolSchemaArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNullType;
import ballerina.time._2.constants.type_ref_types.Utc;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Runtime record type of one agent run whose output is the module error.
 */
public class ConversationTurnErrorRecord {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * The type string gives tools as an intersection with readonly, which is why its field uses
     * ReadonlyToolSchemaArray rather than a plain array type.
     */
    public static final BRecordType recordType = new BRecordType("record {| string id; ballerina/ai:1.11.2:ChatUserMessage userMessage; ballerina/ai:1.11.2:Iteration[] iterations; (ballerina/ai:1.11.2:ToolSchema[] & readonly) tools; ballerina/time:2.7.0:Utc startTime; ballerina/time:2.7.0:Utc endTime; ballerina/ai:1.11.2:Error output; ballerina/ai:1.11.2:FunctionCall[]? toolCalls; |}", "$anonType$ConversationTurnErrorRecord", AiModule.aiModule, 2048L, true, 0);

    private ConversationTurnErrorRecord() {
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
        if (initializing && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null; // closed record: no rest field
                io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ConversationTurnErrorRecord::loadAnnotations);
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }
    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("id", new BField(PredefinedTypes.TYPE_STRING, "id", 274877907201L));
        fields.put("userMessage", new BField(ballerina.ai._1.constants.type_ref_types.ChatUserMessage.get(), "userMessage", 274877907201L));
        // IterationArray.arrayType and ReadonlyToolSchemaArray.arrayType are static fields read
        // directly, unlike the getter-built field types around them.
        fields.put("iterations", new BField(IterationArray.arrayType, "iterations", 274877907201L));
        fields.put("tools", new BField(ReadonlyToolSchemaArray.arrayType, "tools", 274877907201L));
        // startTime and endTime both take their type from Utc.get() in the time module, not from
        // this module.
        fields.put("startTime", new BField(Utc.get(), "startTime", 274877907201L));
        fields.put("endTime", new BField(Utc.get(), "endTime", 274877907201L));
        fields.put("output", new BField(ballerina.ai._1.constants.type_ref_types.Error.get(), "output", 274877907201L));
        // toolCalls must be present but may be nil, as FunctionCall[]? in the type string shows,
        // so ArrayOrNullType carries the nil; the field therefore uses the same flag as the other
        // required fields.
        fields.put("toolCalls", new BField(ArrayOrNullType.get(), "toolCalls", 274877907201L));
    }
}
