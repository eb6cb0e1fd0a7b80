/*
 * Converts between chat messages and the hosted model service's JSON wire records, and supplies
 * the default arguments of ModelProvider and Wso2ModelProvider. Outgoing messages go through
 * mapToChatCompletionRequestMessage, which dispatches on role and hands system and user messages
 * to mapUserOrSystemMessage. Replies come back through toChatAssistantMessage, which reads the
 * first choice and turns each tool call into a FunctionCall through mapToFunctionCall.
 * convertMessageToJson is a separate, lenient path that renders any value as JSON. Failures are
 * returned as error values, not thrown, and the first failure ends the whole conversion.
 */
package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.constants.type_ref_types.LlmConnectionError;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidResponseError;
import ballerina.ai._1.identifiers.constants.EMPTY_STRING;
import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.FunctionCallArray;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of model_provider.bal: the defaults of the ModelProvider interface and of
 * Wso2ModelProvider, and the conversions between chat messages and the hosted model service's wire
 * records.
 */
public class model_provider {

    /** The sampling temperature of a Wso2ModelProvider when none is given. */
    public static final String DEFAULT_TEMPERATURE = "0.7";

    static final BString $key$toolCallId = StringUtils.fromString("toolCallId");
    static final BString $key$functionCall = StringUtils.fromString("functionCall");
    static final BString $key$choices = StringUtils.fromString("choices");
    /**
     * Outgoing function messages are sent with this role, not the function role the caller used.
     */
    static final BString ROLE_TOOL = StringUtils.fromString("tool");

    private model_provider() {
    }

    /**
     * With no tools argument, the request carries an empty ChatCompletionFunctions array, so no
     * tools are offered.
     */
    public static Object $ModelProvider_ModelProvider_chat_tools(Strand __strand, Object messages) {
        return utils.newArray(ChatCompletionFunctionsArray.arrayType, List.of());
    }

    /**
     * With no stop argument, the stop value is nil.
     */
    public static Object $ModelProvider_ModelProvider_chat_stop(Strand __strand, Object messages, ArrayValue tools) {
        return null;
    }

    /** The default target type of generate: any anydata value. */
    public static Object $ModelProvider_ModelProvider_generate_td(Strand __strand, BObject prompt) {
        return new TypedescValueImpl(PredefinedTypes.TYPE_ANYDATA);
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_chat_stop(Strand __strand, Object messages,
                                                                       ArrayValue tools) {
        return null;
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_generate_td(Strand __strand, BObject prompt) {
        return new TypedescValueImpl(PredefinedTypes.TYPE_ANYDATA);
    }

    public static Object $Wso2ModelProvider_Wso2ModelProvider_init_temperature(Strand __strand, BString serviceUrl,
                                                                              BString accessToken) {
        // The decimal is built from the string, so the temperature is exactly 0.7 rather than the
        // nearest binary double.
        return new DecimalValue(DEFAULT_TEMPERATURE);
    }

    /**
     * Returns the same default as the init variant above; a change to one must be made to the
     * other.
     */
    public static Object $Wso2ModelProvider_$init$_temperature(Strand __strand, BString serviceUrl,
                                                              BString accessToken) {
        return new DecimalValue(DEFAULT_TEMPERATURE);
    }

    /**
     * The default generator configuration: an empty, read-only configuration (no retries).
     */
    public static Object $Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig(Strand __strand,
                                                                                  BString serviceUrl,
                                                                                  BString accessToken,
                                                                                  DecimalValue temperature) {
        // cloneReadOnly makes the default immutable, so one provider cannot change the
        // configuration seen by another.
        return value.cloneReadOnly(__strand, utils.record("GeneratorConfig"));
    }

    public static Object $Wso2ModelProvider_$init$_generatorConfig(Strand __strand, BString serviceUrl,
                                                                  BString accessToken, DecimalValue temperature) {
        // Delegates so that both default paths always yield the same configuration.
        return $Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig(__strand, serviceUrl, accessToken,
                temperature);
    }

    /**
     * The JSON form of a chat message, as sent to the model and recorded in traces: the role, the
     * content as text (a prompt rendered with its insertions), the name, and the tool calls with their
     * arguments. A list of messages gives the list of their JSON forms.
     */
    public static Object convertMessageToJson(Strand __strand, Object messages) {
        // Elements are converted one by one, in order, through $lambda$_5, which calls back into
        // this method; a nested array is converted recursively.
        if (messages instanceof ArrayValue) {
            List<Object> converted = new ArrayList<>();
            for (Object each : utils.toList(__strand, (ArrayValue) messages)) {
                converted.add($lambda$_5(__strand, each));
            }
            return utils.newArray(JsonArray.arrayType, converted);
        }
        if (!(messages instanceof MapValueImpl)) {
            // A value that is neither a list nor a map becomes text: a string is returned
            // unchanged, and anything else becomes its display form.
            return messages instanceof BString ? messages : StringUtils.fromString(utils.display(messages));
        }
        MapValueImpl source = (MapValueImpl) messages;
        MapValueImpl json = utils.jsonMap();
        // Every key of the source is copied. Prompt content is rendered as text, any other object
        // becomes its display text, and plain values go through toJsonValue. A nil field stays
        // nil.
        for (Object key : source.getKeys()) {
            Object field = source.get(key);
            if (ContentKey.s.equals(key) && field instanceof BObject) {
                json.put((BString) key, utils.getChatMessageStringContent(__strand, field));
            } else if (field instanceof BObject) {
                json.put((BString) key, StringUtils.fromString(utils.display(field)));
            } else {
                // value:clone gives a deep copy, so the JSON shares no mutable structure with the
                // caller's message.
                json.put((BString) key, field == null ? null : value.clone(__strand, toJsonValue(__strand, field)));
            }
        }
        return json;
    }

    /** The map function over messages: each message's JSON form (see convertMessageToJson). */
    public static Object $lambda$_5(Strand __strand, Object message) {
        return convertMessageToJson(__strand, message);
    }

    private static Object toJsonValue(Strand __strand, Object field) {
        Object json = ballerina.data_0046jsondata._1.jsondata.toJson(__strand, field);
        // When toJson fails, the field falls back to its display text, so one unconvertible field
        // does not fail the whole message.
        return json instanceof BError ? StringUtils.fromString(utils.display(field)) : json;
    }

    /**
     * The request message of a system or user message. Text content stays text; a prompt becomes its
     * content parts (text, images, audio, files), or one text when it holds text only.
     */
    public static Object mapUserOrSystemMessage(Strand __strand, MapValueImpl message) {
        MapValueImpl request = utils.jsonMap();
        request.put(RoleConstant.s, message.get(RoleConstant.s));
        Object content = message.get(ContentKey.s);
        if (content instanceof BObject) {
            // A prompt with non-text insertions becomes several content parts; textOrParts
            // collapses a text-only result into one string.
            Object parts = default_model_provider_utils.generateChatCreationContent(__strand, (BObject) content);
            if (parts instanceof BError) {
                // An error from building the content parts is returned as it is, without wrapping.
                return parts;
            }
            request.put(ContentKey.s, default_model_provider_utils.textOrParts(__strand, (ArrayValue) parts));
        } else {
            // Nil content is sent as the EMPTY_STRING constant, so the content key is always
            // present.
            request.put(ContentKey.s, content == null ? EMPTY_STRING.value : content);
        }
        Object name = message.get(ACTION_NAME_KEY.value);
        if (name != null) {
            request.put(ACTION_NAME_KEY.value, name);
        }
        return request;
    }

    /**
     * The request messages of a conversation (or of a single user message). Assistant tool calls go as
     * tool_calls with their arguments as JSON text; a function message answering a call with an id goes
     * as a tool message for that id, otherwise as a function message.
     */
    public static Object mapToChatCompletionRequestMessage(Strand __strand, Object messages) {
        // A single message is wrapped in a one-element list, so both input shapes share the loop
        // below.
        List<Object> chatMessages = messages instanceof ArrayValue
                ? utils.toList(__strand, (ArrayValue) messages) : List.of(messages);
        List<Object> requestMessages = new ArrayList<>();
        for (Object each : chatMessages) {
            // Each message must be a map; any other value fails the cast.
            MapValueImpl message = (MapValueImpl) each;
            Object role = message.get(RoleConstant.s);
            if (SystemRoleString.value.equals(role) || UserRoleConstant.value.equals(role)) {
                Object mapped = mapUserOrSystemMessage(__strand, message);
                if (mapped instanceof BError) {
                    // The first failing message aborts the whole conversion, and messages already
                    // converted are dropped.
                    return mapped;
                }
                requestMessages.add(mapped);
            } else if (AssistantRole.value.equals(role)) {
                MapValueImpl request = utils.jsonMap();
                request.put(RoleConstant.s, AssistantRole.value);
                // The assistant content is copied as it is, and it may be nil when the turn holds
                // only tool calls.
                request.put(ContentKey.s, message.get(ContentKey.s));
                Object toolCalls = message.get(utils.$key$toolCalls);
                // tool_calls is added only when the list is non-empty, so an empty or missing list
                // sends no tool_calls key.
                if (toolCalls instanceof ArrayValue && ((ArrayValue) toolCalls).size() > 0) {
                    List<Object> calls = new ArrayList<>();
                    for (Object call : utils.toList(__strand, (ArrayValue) toolCalls)) {
                        MapValueImpl functionCall = (MapValueImpl) call;
                        MapValueImpl function = utils.jsonMap();
                        function.put(ACTION_NAME_KEY.value, functionCall.get(ACTION_NAME_KEY.value));
                        Object arguments = functionCall.get(ACTION_ARGUEMENTS_KEY.value);
                        // The service expects arguments as JSON text, so a map such as
                        // {"city":"Paris"} is sent as the string {"city":"Paris"}. Nil arguments
                        // are sent as "{}".
                        function.put(ACTION_ARGUEMENTS_KEY.value, StringUtils.fromString(
                                arguments == null ? "{}" : utils.toJsonString(arguments)));
                        MapValueImpl toolCall = utils.jsonMap();
                        Object id = functionCall.get(utils.$key$id);
                        toolCall.put(utils.$key$id, id != null ? id
                                : StringUtils.fromString("call_" + functionCall.get(ACTION_NAME_KEY.value)));
                        toolCall.put(TypeKey.value, FunctionKey.value);
                        toolCall.put(FunctionKey.value, function);
                        calls.add(toolCall);
                    }
                    request.put(utils.$key$toolCalls, utils.newArray(JsonArray.arrayType, calls));
                }
                requestMessages.add(request);
            } else if (FunctionKey.value.equals(role)) {
                MapValueImpl request = utils.jsonMap();
                Object id = message.get(utils.$key$id);
                Object name = message.get(ACTION_NAME_KEY.value);
                // The answer is sent as a tool message tied to its call through toolCallId, and
                // the name is kept alongside.
                request.put(RoleConstant.s, ROLE_TOOL);
                request.put($key$toolCallId, id != null ? id : StringUtils.fromString("call_" + name));
                request.put(ACTION_NAME_KEY.value, name);
                Object content = message.get(ContentKey.s);
                request.put(ContentKey.s, content == null ? EMPTY_STRING.value : content);
                requestMessages.add(request);
            } else {
                // Any role other than system, user, assistant or function stops the conversion
                // with an LlmInvalidResponseError.
                return utils.createError(LlmInvalidResponseError.get(),
                        "Unsupported chat message role: " + utils.display(role), null);
            }
        }
        return utils.newArray(JsonArray.arrayType, requestMessages);
    }

    /**
     * A function tool (or tool choice) of a request: {"type": "function", "function": {name, description,
     * parameters}}, leaving out a nil description or parameters.
     */
    public static MapValueImpl functionTool(Object name, Object description, Object parameters) {
        // A nil description or nil parameters is left out entirely, not sent as null.
        MapValueImpl function = utils.jsonMap();
        function.put(ACTION_NAME_KEY.value, name);
        if (description != null) {
            function.put(utils.$key$description, description);
        }
        if (parameters != null) {
            function.put(utils.$key$parameters, parameters);
        }
        MapValueImpl tool = utils.jsonMap();
        tool.put(TypeKey.value, FunctionKey.value);
        tool.put(FunctionKey.value, function);
        return tool;
    }

    /**
     * The FunctionCall of a function call of the service: the name and the arguments parsed from their
     * JSON text (nil for empty text). Arguments that are not a JSON object are an LlmInvalidResponseError.
     */
    public static Object mapToFunctionCall(Strand __strand, MapValueImpl functionCall) {
        // Only the name and the arguments are filled here; toChatAssistantMessage adds the id
        // afterwards.
        MapValueImpl call = utils.record("FunctionCall");
        call.put(ACTION_NAME_KEY.value, functionCall.get(ACTION_NAME_KEY.value));
        Object arguments = functionCall.get(ACTION_ARGUEMENTS_KEY.value);
        Object parsed = null;
        // Only non-blank text is parsed. Empty or whitespace-only arguments such as "  " leave the
        // arguments nil.
        if (arguments instanceof BString && !((BString) arguments).getValue().isBlank()) {
            try {
                parsed = utils.parseJson(((BString) arguments).getValue());
            } catch (java.io.IOException e) {
                // A parse failure becomes an LlmInvalidResponseError that carries the function
                // name and the parser's message.
                return utils.createError(LlmInvalidResponseError.get(), "Invalid arguments in the function call '"
                        + utils.display(functionCall.get(ACTION_NAME_KEY.value)) + "': " + e.getMessage(), null);
            }
            // A parsed nil is accepted as nil arguments, but any other non-object fails; for
            // example "[1,2]" is an error.
            if (parsed != null && !(parsed instanceof MapValueImpl)) {
                return utils.createError(LlmInvalidResponseError.get(), "The arguments of the function call '"
                        + utils.display(functionCall.get(ACTION_NAME_KEY.value)) + "' are not a JSON object", null);
            }
        } else if (arguments instanceof MapValueImpl) {
            // Arguments that already arrive as a map are used directly. Any other type, such as a
            // number, leaves them nil.
            parsed = arguments;
        }
        call.put(ACTION_ARGUEMENTS_KEY.value, parsed);
        return call;
    }

    /**
     * The ChatAssistantMessage of a chat completion response: the first choice's text, or its tool
     * calls as FunctionCalls (with their ids).
     */
    public static Object toChatAssistantMessage(Strand __strand, Object response) {
        if (response instanceof BError) {
            // A transport failure becomes an LlmConnectionError, with the original error kept as
            // its cause.
            return utils.createError(LlmConnectionError.get(),
                    "Error while connecting to the model: " + utils.errorMessage(response), (BError) response);
        }
        // Any response that is not an error must be a map; other values fail the cast.
        Object choices = ((MapValueImpl) response).get($key$choices);
        if (!(choices instanceof ArrayValue) || ((ArrayValue) choices).size() == 0) {
            return utils.createError(LlmInvalidResponseError.get(), "Empty response from the model: no choices",
                    null);
        }
        // Only the first choice is read, and any further choices are ignored.
        MapValueImpl message = (MapValueImpl) ((MapValueImpl) ((ArrayValue) choices).getRefValue(0)).get(MessageKey.s);
        if (message == null) {
            return utils.createError(LlmInvalidResponseError.get(), "Empty response from the model: no message",
                    null);
        }
        MapValueImpl assistant = utils.record("ChatAssistantMessage");
        assistant.put(RoleConstant.s, AssistantRole.value);
        assistant.put(ContentKey.s, message.get(ContentKey.s));
        List<Object> functionCalls = new ArrayList<>();
        Object toolCalls = message.get(utils.$key$toolCalls);
        // tool_calls takes precedence: the single functionCall is read only when tool_calls is not
        // a list. An empty tool_calls list therefore hides a functionCall.
        if (toolCalls instanceof ArrayValue) {
            for (Object each : utils.toList(__strand, (ArrayValue) toolCalls)) {
                MapValueImpl toolCall = (MapValueImpl) each;
                Object mapped = mapToFunctionCall(__strand, (MapValueImpl) toolCall.get(FunctionKey.value));
                if (mapped instanceof BError) {
                    return mapped;
                }
                ((MapValueImpl) mapped).put(utils.$key$id, toolCall.get(utils.$key$id));
                functionCalls.add(mapped);
            }
        } else if (message.get($key$functionCall) instanceof MapValueImpl) {
            Object mapped = mapToFunctionCall(__strand, (MapValueImpl) message.get($key$functionCall));
            if (mapped instanceof BError) {
                return mapped;
            }
            functionCalls.add(mapped);
        }
        // When there are no calls, the toolCalls field is left unset rather than set to an empty
        // list.
        if (!functionCalls.isEmpty()) {
            assistant.put(utils.$key$toolCalls, utils.newArray(FunctionCallArray.arrayType, functionCalls));
        }
        return assistant;
    }
}
