// Stand-in for the hosted-model client library module's ChatCompletionRequestMessage record type (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.types.record_types;

import ballerina.ai_0046intelligence._1.$_init;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The record type of a message of a chat completion request: role (system, user, assistant, tool), content (text or parts), tool calls of an assistant message, or the tool call a tool message answers. Fields not listed are allowed as json.
 */
public class ChatCompletionRequestMessage {
    private static final BRecordType type = new BRecordType("ChatCompletionRequestMessage", "ChatCompletionRequestMessage", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionRequestMessage() {
    }

    public static BRecordType get() {
        if (!initialized) {
            initialize();
        }
        return type;
    }

    private static synchronized void initialize() {
        // A re-entrant call while the fields are being built gets the type as built so far.
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        Map<String, Field> fields = new LinkedHashMap<>();
        fields.put("role", new BField(PredefinedTypes.TYPE_STRING, "role", 274877907201L));
        fields.put("content", new BField(PredefinedTypes.TYPE_JSON, "content", 274877911041L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877911041L));
        fields.put("toolCalls", new BField(new BArrayType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionMessageToolCall.get()), "toolCalls", 274877911041L));
        fields.put("toolCallId", new BField(PredefinedTypes.TYPE_STRING, "toolCallId", 274877911041L));
        fields.put("functionCall", new BField(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionFunctionCall.get(), "functionCall", 274877911041L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_JSON;
        initialized = true;
        initializing = false;
    }
}
