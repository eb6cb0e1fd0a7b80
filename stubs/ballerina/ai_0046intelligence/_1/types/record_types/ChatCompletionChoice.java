// Stand-in for the hosted-model client library module's ChatCompletionChoice record type (no registry serves the library modules).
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
 * The record type of one choice of a chat completion: index, message and finish reason. Fields not listed are allowed as json.
 */
public class ChatCompletionChoice {
    private static final BRecordType type = new BRecordType("ChatCompletionChoice", "ChatCompletionChoice", $_init.$currentModule, 1L, false, 6);
    private static volatile boolean initialized = false;
    private static boolean initializing = false;

    private ChatCompletionChoice() {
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
        fields.put("index", new BField(PredefinedTypes.TYPE_INT, "index", 274877911041L));
        fields.put("message", new BField(ballerina.ai_0046intelligence._1.types.record_types.ChatCompletionResponseMessage.get(), "message", 274877911041L));
        fields.put("finishReason", new BField(new BUnionType(new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_NULL}), "finishReason", 274877911041L));
        fields.put("contentFilterResults", new BField(new BMapType(PredefinedTypes.TYPE_JSON, false), "contentFilterResults", 274877911041L));
        type.setFields(fields);
        type.restFieldType = PredefinedTypes.TYPE_JSON;
        initialized = true;
        initializing = false;
    }
}
