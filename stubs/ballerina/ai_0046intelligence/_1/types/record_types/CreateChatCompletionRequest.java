// Stand-in for the hosted-model client library module's CreateChatCompletionRequest record type (no registry serves the library modules).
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
 * The record type of a chat completion request: messages, tools, tool choice, stop, temperature and the other sampling settings. Fields not listed are allowed as json.
 */
public class CreateChatCompletionRequest {
    /**
     * Builds the chat completion request record type lazily and only once: get() calls
     * initialize() while the volatile flag is unset, and initialize() fills the field map in a
     * fixed order, getting the message and tool record types through their own get() calls, then
     * sets json as the rest field type before marking the type ready.
     */
    private static final BRecordType type = new BRecordType("CreateChatCompletionRequest", "CreateChatCompletionRequest", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private CreateChatCompletionRequest() {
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
        fields.put("messages", new BField(new BArrayType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionRequestMessage.get()), "messages", 274877907201L));
        fields.put("model", new BField(PredefinedTypes.TYPE_STRING, "model", 274877911041L));
        fields.put("tools", new BField(new BArrayType(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionTool.get()), "tools", 274877911041L));
        fields.put("toolChoice", new BField(PredefinedTypes.TYPE_JSON, "toolChoice", 274877911041L));
        fields.put("stop", new BField(PredefinedTypes.TYPE_JSON, "stop", 274877911041L));
        fields.put("temperature", new BField(new BUnionType(new Type[]{PredefinedTypes.TYPE_FLOAT, PredefinedTypes.TYPE_DECIMAL, PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL}), "temperature", 274877911041L));
        fields.put("maxTokens", new BField(PredefinedTypes.TYPE_INT, "maxTokens", 274877911041L));
        fields.put("topP", new BField(new BUnionType(new Type[]{PredefinedTypes.TYPE_FLOAT, PredefinedTypes.TYPE_DECIMAL, PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL}), "topP", 274877911041L));
        fields.put("n", new BField(PredefinedTypes.TYPE_INT, "n", 274877911041L));
        fields.put("responseFormat", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "responseFormat", 274877911041L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_JSON;
        initialized = true;
        initializing = false;
    }
}
