/*
 * Turns a prompt and an expected type into one chat request and reads the answer back into that
 * type. generateLlmResponse builds the response schema, the single getResults tool, the user
 * message content and the request map, then passes them to getLlMResponse, which retries and grows
 * its own message list with repair messages. Prompt content is built by query pipelines whose do
 * stages receive a captured state map (text so far, parts, position, error). An error is stored in
 * that map rather than ending the stream, and it is read back once the stream has been consumed.
 * Tool calls are picked out by a small input-and-select pipeline.
 */
package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.AudioConstant;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.ImageUrlConstant;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai._1.constants.function_types.$streamLambda$_61;
import ballerina.ai._1.constants.function_types.$streamLambda$_62;
import ballerina.ai._1.constants.function_types.$streamLambda$_63;
import ballerina.ai._1.constants.function_types.$streamLambda$_64;
import ballerina.ai._1.constants.function_types.$streamLambda$_65;
import ballerina.ai._1.constants.function_types.$streamLambda$_66;
import ballerina.ai._1.constants.type_ref_types.LlmConnectionError;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidResponseError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedMediaTypeError;
import ballerina.ai._1.identifiers.constants.EMPTY_STRING;
import ballerina.ai._1.identifiers.constants.GET_RESULTS_TOOL;
import ballerina.ai._1.identifiers.constants.RESULT;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.FileConstant;
import ballerina.ai.constants.strings.ImageConstant;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai.constants.strings.ValueKey;
import ballerina.ai.lambdas.DefaultModelProviderUtilsLambdas;
import ballerina.data_0046jsondata._1.jsondata;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046runtime._0.runtime;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Module functions of default_model_provider_utils.bal: typed generation through the hosted model
 * service. The prompt (a raw template whose insertions may be documents) becomes the content parts of
 * one user message; the service is made to call a getResults tool whose parameter schema is the JSON
 * schema of the expected type; the tool call's arguments are read into that type. An answer that does
 * not fit is sent back with a repair message and tried again, up to the retry count of the generator
 * configuration.
 */
public class default_model_provider_utils {

    /**
     * These are map keys for the request, the ResponseSchema record and the frames and state maps
     * of the query pipelines below.
     */
    static final BString $key$toolChoice = StringUtils.fromString("toolChoice");
    static final BString $key$isOriginallyJsonObject = StringUtils.fromString("isOriginallyJsonObject");
    static final BString $key$fileId = StringUtils.fromString("fileId");
    static final BString $key$insertion = StringUtils.fromString("insertion");
    static final BString $key$document = StringUtils.fromString("document");
    static final BString $key$toolCall = StringUtils.fromString("toolCall");
    static final BString $key$parts = StringUtils.fromString("parts");


    private default_model_provider_utils() {
    }

    /**
     * Generates a value of the expected type for the prompt (see the class comment).
     */
    public static Object generateLlmResponse(Strand __strand, BObject llmClient, DecimalValue temperature,
                                             MapValueImpl generatorConfig, BObject prompt,
                                             TypedescValue expectedResponseTypedesc) {
        // The schema record also tells whether the answer is the arguments object itself or its
        // "result" member. A schema error stops here, before anything is sent.
        Object responseSchema = getExpectedResponseSchema(__strand, expectedResponseTypedesc);
        if (responseSchema instanceof BError) {
            return responseSchema;
        }
        MapValueImpl schema = (MapValueImpl) responseSchema;
        // Only the inner schema becomes the tool's parameters. The isOriginallyJsonObject flag
        // stays in the schema record and is later used to read the answer.
        Object tools = getGetResultsTool(__strand, (MapValueImpl) schema.get(utils.$key$schema));
        if (tools instanceof BError) {
            return tools;
        }
        // This can be an UnsupportedMediaTypeError or an encoding error from a document insertion,
        // and it is returned before any request is made.
        Object content = generateChatCreationContent(__strand, prompt);
        if (content instanceof BError) {
            return content;
        }
        MapValueImpl userMessage = utils.jsonMap();
        userMessage.put(RoleConstant.s, UserRoleConstant.value);
        // A prompt whose parts are all text is sent as one plain string, and a prompt with any
        // media part is sent as the part list.
        userMessage.put(ContentKey.s, textOrParts(__strand, (ArrayValue) content));
        // The request is built once. getLlMResponse copies it for each attempt and replaces only
        // its messages.
        MapValueImpl request = utils.anyOrErrorMap();
        request.put(utils.$key$messages, utils.newArray(JsonArray.arrayType, List.of(userMessage)));
        request.put(utils.$key$tools, tools);
        request.put($key$toolChoice, getGetResultsToolChoice(__strand));
        // With no temperature, the key is left out of the request entirely instead of being sent
        // as nil.
        if (temperature != null) {
            request.put(utils.$key$temperature, temperature);
        }
        Object retry = utils.getRetryConfigValues(__strand, generatorConfig);
        if (retry instanceof BError) {
            return retry;
        }
        // getRetryConfigValues gives a two-member list: index 0 is the retry count and index 1 is
        // the wait between tries, in seconds, as a decimal.
        long retryCount = TypeChecker.anyToInt(((ArrayValue) retry).getRefValue(0));
        DecimalValue retryInterval = TypeChecker.anyToDecimal(((ArrayValue) retry).getRefValue(1));
        return getLlMResponse(__strand, llmClient, request, expectedResponseTypedesc,
                TypeChecker.anyToBoolean(schema.get($key$isOriginallyJsonObject)), retryCount, retryInterval);
    }

    /**
     * Sends the request, reads the getResults call's arguments into the expected type, and on a
     * failure (no such call, arguments that are not JSON, or a value of the wrong type) sends the call
     * back with a repair message, up to retryCount more times, waiting retryInterval seconds between
     * tries. The last failure comes back as an LlmInvalidGenerationError; a service that cannot be
     * reached, as an LlmConnectionError.
     */
    public static Object getLlMResponse(Strand __strand, BObject llmClient, MapValueImpl request,
                                        TypedescValue expectedResponseTypedesc, Boolean isOriginallyJsonObject,
                                        long retryCount, DecimalValue retryInterval) {
        // This is a mutable copy of the request's messages, so repair turns build up here from one
        // attempt to the next.
        List<Object> messages = new ArrayList<>(utils.toList(__strand, (ArrayValue) request.get(utils.$key$messages)));
        Object lastError = null;
        // The attempts run from 0 to retryCount inclusive, so a retryCount of 2 allows 3 requests.
        // A negative count runs none and ends with "The model gave no answer".
        for (long attempt = 0; attempt <= retryCount; attempt++) {
            // There is no wait before the first attempt. A nil, zero or negative interval skips
            // the wait.
            if (attempt > 0 && retryInterval != null && retryInterval.decimalValue().signum() > 0) {
                runtime.sleep(__strand, retryInterval);
            }
            // A fresh request map is built for each attempt so that the shared request keeps its
            // original messages.
            MapValueImpl attemptRequest = utils.anyOrErrorMap();
            for (Object key : request.getKeys()) {
                attemptRequest.put(key, request.get(key));
            }
            attemptRequest.put(utils.$key$messages, utils.newArray(JsonArray.arrayType, messages));
            Object response;
            // An error raised by the remote call is handled like a returned error.
            try {
                response = llmClient.call(__strand, "$post$chat$completions", new Object[]{attemptRequest});
            } catch (ErrorValue e) {
                response = e;
            }
            // A connection failure is retried with the same messages and no repair turn. The
            // continue skips the repair step, and a later attempt may overwrite lastError.
            if (response instanceof BError) {
                lastError = utils.createError(LlmConnectionError.get(),
                        "Error while connecting to the model: " + utils.errorMessage(response), (BError) response);
                continue;
            }
            MapValueImpl toolCall = getResultsToolCall(__strand, (MapValueImpl) response);
            Object parsed;
            // The fallback id, "call_" followed by the tool name, is used when the model made no
            // getResults call or its call has no string id. The repair turn then still has an id
            // to refer to.
            BString toolId = StringUtils.fromString("call_" + GET_RESULTS_TOOL.value.getValue());
            if (toolCall == null) {
                parsed = utils.createError(LlmInvalidResponseError.get(),
                        "The model did not call the '" + GET_RESULTS_TOOL.value.getValue() + "' tool", null);
            } else {
                if (toolCall.get(utils.$key$id) instanceof BString) {
                    toolId = (BString) toolCall.get(utils.$key$id);
                }
                // The arguments come as JSON text from the service, but a map is also accepted.
                Object arguments = ((MapValueImpl) toolCall.get(FunctionKey.value))
                        .get(ACTION_ARGUEMENTS_KEY.value);
                Object argumentsJson = parseArguments(arguments);
                // A parse failure skips the type conversion. Both kinds of failure lead to the
                // same repair path.
                parsed = argumentsJson instanceof BError ? argumentsJson
                        : parseResponseAsType(__strand, (MapValueImpl) argumentsJson, expectedResponseTypedesc,
                        isOriginallyJsonObject);
            }
            // The first value that fits the type is returned at once, and the remaining attempts
            // are not used.
            if (!(parsed instanceof BError)) {
                return parsed;
            }
            lastError = parsed;
            // After the last attempt no repair turn is built, because nothing would be sent.
            if (attempt < retryCount) {
                // getRepairMessage only returns a string here, so this error branch is a guard
                // that does not trigger.
                Object repair = getRepairMessage(__strand, (ErrorValue) parsed, toolId, GET_RESULTS_TOOL.value);
                if (repair instanceof BError) {
                    return repair;
                }
                // When the model did call the tool, its call is echoed as an assistant turn,
                // followed by a tool turn with the same id that carries the repair text, so the
                // tool turn has the call it answers just before it. Without a call, the repair
                // text goes in as a plain user turn.
                if (toolCall != null) {
                    MapValueImpl assistant = utils.jsonMap();
                    assistant.put(RoleConstant.s, AssistantRole.value);
                    // The content is nil because this assistant turn holds only the tool call.
                    assistant.put(ContentKey.s, null);
                    MapValueImpl sentCall = utils.jsonMap();
                    sentCall.put(utils.$key$id, toolId);
                    sentCall.put(TypeKey.value, FunctionKey.value);
                    // A clone, so the message list does not share the function map of the
                    // response.
                    sentCall.put(FunctionKey.value,
                            value.clone(__strand, toolCall.get(FunctionKey.value)));
                    assistant.put(utils.$key$toolCalls, utils.newArray(JsonArray.arrayType, List.of(sentCall)));
                    messages.add(assistant);
                    MapValueImpl toolMessage = utils.jsonMap();
                    toolMessage.put(RoleConstant.s, model_provider.ROLE_TOOL);
                    toolMessage.put(model_provider.$key$toolCallId, toolId);
                    toolMessage.put(ACTION_NAME_KEY.value, GET_RESULTS_TOOL.value);
                    toolMessage.put(ContentKey.s, repair);
                    messages.add(toolMessage);
                } else {
                    MapValueImpl userMessage = utils.jsonMap();
                    userMessage.put(RoleConstant.s, UserRoleConstant.value);
                    userMessage.put(ContentKey.s, repair);
                    messages.add(userMessage);
                }
            }
        }
        // Only the outcome of the final attempt counts. A connection error there is returned as
        // is, even if earlier attempts failed on the answer's type.
        if (lastError instanceof BError && TypeChecker.checkIsType(lastError, LlmConnectionError.get())) {
            return lastError;
        }
        // Any other last failure is wrapped as an LlmInvalidGenerationError. lastError is nil only
        // when no attempt ran.
        return handleParseResponseError(__strand, (ErrorValue) lastError);
    }

    /**
     * The first getResults call of the response's first choice (nil when there is none), picked by a
     * query over the tool calls.
     */
    private static MapValueImpl getResultsToolCall(Strand __strand, MapValueImpl response) {
        // Missing or empty choices count as "no getResults call", which the caller turns into a
        // retry.
        Object choices = response.get(model_provider.$key$choices);
        if (!(choices instanceof ArrayValue) || ((ArrayValue) choices).size() == 0) {
            return null;
        }
        // Only the first choice is examined. A choice without a message also gives nil.
        MapValueImpl message = (MapValueImpl) ((MapValueImpl) ((ArrayValue) choices).getRefValue(0))
                .get(MessageKey.s);
        Object toolCalls = message == null ? null : message.get(utils.$key$toolCalls);
        if (!(toolCalls instanceof ArrayValue)) {
            return null;
        }
        // The pipeline reads the tool calls and applies an input stage and then a select stage,
        // typed by $streamLambda$_63 and $streamLambda$_64. Its output is collected into an any[]
        // array, and the first element is the call used.
        HandleValue pipeline = helpers.createPipeline(__strand, toolCalls,
                new TypedescValueImpl(PredefinedTypes.TYPE_ANY), new TypedescValueImpl(PredefinedTypes.TYPE_NULL),
                false);
        helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand,
                new FPValue(DefaultModelProviderUtilsLambdas::lambda2, $streamLambda$_63.v, null, false)));
        helpers.addStreamFunction(__strand, pipeline, helpers.createSelectFunction(__strand,
                new FPValue(DefaultModelProviderUtilsLambdas::lambda3, $streamLambda$_64.v, null, false)));
        Object calls = helpers.toArray(__strand, helpers.getStreamFromPipeline(__strand, pipeline),
                utils.newArray(new BArrayType(PredefinedTypes.TYPE_ANY, -1, false, 6), List.of()), false);
        // A non-array or empty result means the response had no getResults call.
        if (!(calls instanceof ArrayValue) || ((ArrayValue) calls).size() == 0) {
            return null;
        }
        return (MapValueImpl) ((ArrayValue) calls).getRefValue(0);
    }

    /** Input stage over tool calls: keeps the calls of the getResults tool. */
    public static Object $streamLambda$_63(Strand __strand, MapValueImpl frame) {
        // Elements that are not maps produce nil instead of a frame.
        Object toolCall = frame.get(utils.$frame$value);
        if (!(toolCall instanceof MapValueImpl)) {
            return null;
        }
        Object function = ((MapValueImpl) toolCall).get(FunctionKey.value);
        // The call must carry a function map whose name equals the tool name exactly; calls to any
        // other tool produce nil.
        if (!(function instanceof MapValueImpl)
                || !GET_RESULTS_TOOL.value.equals(((MapValueImpl) function).get(ACTION_NAME_KEY.value))) {
            return null;
        }
        // The call is stored under its own key so that the select stage can read it back.
        frame.put($key$toolCall, toolCall);
        return frame;
    }

    /** Select stage over tool calls: the kept call. */
    public static Object $streamLambda$_64(Strand __strand, MapValueImpl frame) {
        // The value under $frame$value is what the query collects for each frame.
        frame.put(utils.$frame$value, frame.get($key$toolCall));
        return frame;
    }

    /**
     * Turns tool-call arguments into a JSON object. A map is returned as it is and a string is
     * parsed. A non-string such as nil is read as "", and blank text as "{}", which gives an empty
     * object. Text such as "[1,2]" parses, but it is not an object and so gives an error.
     */
    private static Object parseArguments(Object arguments) {
        if (arguments instanceof MapValueImpl) {
            return arguments;
        }
        String text = arguments instanceof BString ? ((BString) arguments).getValue() : "";
        try {
            Object parsed = utils.parseJson(text.isBlank() ? "{}" : text);
            if (parsed instanceof MapValueImpl) {
                return parsed;
            }
            return utils.createError(LlmInvalidResponseError.get(),
                    "The arguments of the '" + GET_RESULTS_TOOL.value.getValue() + "' call are not a JSON object: "
                            + text, null);
        } catch (java.io.IOException e) {
            return utils.createError(LlmInvalidResponseError.get(),
                    "The arguments of the '" + GET_RESULTS_TOOL.value.getValue() + "' call are not valid JSON: "
                            + text, null);
        }
    }

    /**
     * The value of the tool call's arguments in the expected type: the arguments object itself when the
     * expected type is an object type, otherwise its "result" member.
     */
    public static Object parseResponseAsType(Strand __strand, MapValueImpl resp, TypedescValue expectedResponseTypedesc,
                                             Boolean isOriginallyJsonObject) {
        // Only the wrapped schema has a "result" member to require. When the type's own schema is
        // an object, the whole arguments map is the answer. For example, {} against a wrapped
        // schema fails here.
        if (!isOriginallyJsonObject && !resp.containsKey(RESULT.value)) {
            return utils.createError(LlmInvalidResponseError.get(),
                    "The answer has no 'result' member: " + utils.display(resp), null);
        }
        // Passing json as the fallback type lets a string answer be parsed as any JSON value.
        return handleResponseWithExpectedType(__strand, resp, isOriginallyJsonObject,
                new TypedescValueImpl(PredefinedTypes.TYPE_JSON), expectedResponseTypedesc);
    }

    /**
     * Reads the answer (the arguments object, or its "result" member) into the expected type. A string
     * answer that is itself JSON text (a model may quote a structured value) is read as a value of
     * responseType (json from parseResponseAsType) when the string does not fit.
     */
    public static Object handleResponseWithExpectedType(Strand __strand, MapValueImpl arguments,
                                                        Boolean isOriginallyJsonObject, TypedescValue responseType,
                                                        TypedescValue expectedResponseTypedesc) {
        // The answer is the whole arguments map for an object schema, and otherwise its "result"
        // member.
        Object answer = isOriginallyJsonObject ? arguments : arguments.get(RESULT.value);
        Object converted = jsondata.parseAsType(__strand, answer, expectedResponseTypedesc);
        // The fallback applies only when the direct conversion fails and the answer is a string.
        // For example, with int[] expected and the answer "[1,2]", parseString gives [1,2], which
        // then converts. A string answer for an expected string already succeeds on the first try.
        if (converted instanceof BError && answer instanceof BString) {
            Object reparsed = jsondata.parseString(__strand, (BString) answer, responseType);
            if (!(reparsed instanceof BError)) {
                Object again = jsondata.parseAsType(__strand, reparsed, expectedResponseTypedesc);
                if (!(again instanceof BError)) {
                    return again;
                }
            }
        }
        // The error kept as the cause is the one from the first conversion, not the one from the
        // fallback.
        if (converted instanceof BError) {
            return utils.createError(LlmInvalidResponseError.get(), "The answer " + utils.display(answer)
                    + " does not fit the type '" + expectedResponseTypedesc.getDescribingType() + "'",
                    (BError) converted);
        }
        return converted;
    }

    /** The error of a generation that did not give a value of the expected type. */
    public static Object handleParseResponseError(Strand __strand, ErrorValue chatResponseError) {
        // nil comes only from getLlMResponse when no attempt ran, for example with a negative
        // retry count.
        if (chatResponseError == null) {
            return utils.createError(LlmInvalidGenerationError.get(), "The model gave no answer", null);
        }
        return utils.createError(LlmInvalidGenerationError.get(),
                "Invalid value returned from the model: " + utils.errorMessage(chatResponseError), chatResponseError);
    }

    /**
     * The message that sends a failed call back: what was wrong and what to do instead.
     */
    public static Object getRepairMessage(Strand __strand, ErrorValue e, BString toolId, BString functionName) {
        StringBuilder text = new StringBuilder();
        // For example, with the tool name getResults and the id call_1, the text reads "The
        // arguments of your call 'getResults' (id call_1) could not be used: <error>. Call
        // 'getResults' again with arguments that follow its parameter schema exactly."
        text.append("The arguments of your call '").append(functionName.getValue()).append("' (id ")
                .append(toolId.getValue()).append(") could not be used: ").append(utils.fullErrorMessage(e))
                .append(". Call '").append(functionName.getValue())
                .append("' again with arguments that follow its parameter schema exactly.");
        return StringUtils.fromString(text.toString());
    }

    /**
     * The parameter schema of getResults for the expected type: the type's own schema when it is an
     * object schema, otherwise an object whose "result" member has the type's schema.
     */
    public static Object getExpectedResponseSchema(Strand __strand, TypedescValue expectedResponseTypedesc) {
        // A failure to build the schema is wrapped as an LlmInvalidGenerationError, with the
        // original error kept as its cause.
        Object schema = to_json_schema.generateJsonSchemaForTypedescAsJson(__strand, expectedResponseTypedesc);
        if (schema instanceof BError) {
            return utils.createError(LlmInvalidGenerationError.get(), utils.errorMessage(schema), (BError) schema);
        }
        MapValueImpl jsonSchema = (MapValueImpl) schema;
        // A schema whose "type" is "object" is used directly, with the flag set to true. Any other
        // schema S is wrapped by generateJsonObjectSchema.
        if (ObjectKey.value.equals(jsonSchema.get(TypeKey.value))) {
            MapValueImpl responseSchema = utils.record("ResponseSchema");
            responseSchema.put(utils.$key$schema, jsonSchema);
            responseSchema.put($key$isOriginallyJsonObject, true);
            return responseSchema;
        }
        return generateJsonObjectSchema(__strand, jsonSchema);
    }

    /**
     * Wraps a non-object schema S as {"type": "object", "properties": {"result": S}, "required":
     * ["result"]}, because tool parameters are given as an object. The flag is false, so the
     * answer is later read from "result".
     */
    public static Object generateJsonObjectSchema(Strand __strand, MapValueImpl schema) {
        MapValueImpl properties = utils.jsonMap();
        properties.put(RESULT.value, schema);
        MapValueImpl wrapped = utils.jsonMap();
        wrapped.put(TypeKey.value, ObjectKey.value);
        wrapped.put(utils.$key$properties, properties);
        wrapped.put(utils.$key$required, utils.newArray(JsonArray.arrayType, List.of(RESULT.value)));
        MapValueImpl responseSchema = utils.record("ResponseSchema");
        responseSchema.put(utils.$key$schema, wrapped);
        responseSchema.put($key$isOriginallyJsonObject, false);
        return responseSchema;
    }

    /** The one tool of a generation request: getResults, whose parameters are the answer's schema. */
    public static Object getGetResultsTool(Strand __strand, MapValueImpl parameters) {
        // The result is a one-element array holding the getResults function tool, with the schema
        // as its parameters.
        return utils.newArray(JsonArray.arrayType, List.of(model_provider.functionTool(GET_RESULTS_TOOL.value,
                StringUtils.fromString(
                        "Takes the answer to the user's prompt; call it with the answer as its arguments."),
                parameters)));
    }

    /** The tool choice that makes the service call getResults. */
    public static Object getGetResultsToolChoice(Strand __strand) {
        // The same function-tool shape, with only the name set (nil description and parameters),
        // names the function that the service is to call.
        return model_provider.functionTool(GET_RESULTS_TOOL.value, null, null);
    }

    /**
     * The content parts of a prompt: its strings with the insertions in between. Text insertions (and
     * text documents and chunks) join the surrounding text; other values are written as JSON text;
     * image, audio and file documents (alone or in lists) become parts of their own between the texts.
     */
    public static Object generateChatCreationContent(Strand __strand, BObject prompt) {
        // The prompt's strings lie around its insertions: with n insertions there are n+1 strings.
        // The text starts as strings[0], and index counts the insertions handled so far.
        ArrayValue strings = (ArrayValue) prompt.get(StringsKey.s);
        ArrayValue insertions = (ArrayValue) prompt.get(InsertionsKey.s);
        MapValueImpl state = utils.anyOrErrorMap();
        state.put(StringsKey.value, strings);
        state.put(utils.$key$index, 0L);
        state.put(TextKey.value, StringUtils.fromString(strings != null && strings.size() > 0
                ? strings.getBString(0).getValue() : ""));
        state.put($key$parts, utils.newArray(JsonArray.arrayType, List.of()));
        // With no insertions the content is just strings[0], so ["Hi"] gives a single text part
        // "Hi".
        if (insertions != null && insertions.size() > 0) {
            HandleValue pipeline = helpers.createPipeline(__strand, insertions,
                    new TypedescValueImpl(PredefinedTypes.TYPE_ANY), new TypedescValueImpl(PredefinedTypes.TYPE_NULL),
                    false);
            helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand,
                    new FPValue(DefaultModelProviderUtilsLambdas::lambda0, $streamLambda$_61.v, null, false)));
            // The do stage is given the state map itself, so the text and parts it builds stay
            // visible here after the stream ends.
            helpers.addStreamFunction(__strand, pipeline, helpers.createDoFunction(__strand,
                    new FPValue(args -> DefaultModelProviderUtilsLambdas.lambda1(state, args),
                            $streamLambda$_62.v, null, false)));
            // An error that ends the stream is unwrapped to its cause when it has one.
            Object done = helpers.consumeStream(__strand, helpers.getStreamFromPipeline(__strand, pipeline));
            if (done instanceof BError) {
                BError cause = ((BError) done).getBCause();
                return cause != null ? cause : done;
            }
        }
        // Errors that the do stage recorded in the state instead of raising are returned here.
        if (state.get(utils.$key$error) != null) {
            return state.get(utils.$key$error);
        }
        ArrayValue parts = (ArrayValue) state.get($key$parts);
        // The text gathered after the last media part is added last. Empty text adds no part.
        addTextContentPart(__strand, buildTextContentPart(__strand, (BString) state.get(TextKey.value)), parts);
        return parts;
    }

    /** Input stage over a prompt's insertions: the insertion becomes the frame's insertion. */
    public static Object $streamLambda$_61(Strand __strand, MapValueImpl frame) {
        frame.put($key$insertion, frame.get(utils.$frame$value));
        return frame;
    }

    /**
     * Do stage over a prompt's insertions: adds the insertion to the captured state (text so far,
     * parts, position in the strings), then the string after it.
     */
    public static Object $streamLambda$_62(Strand __strand, MapValue captured, MapValueImpl frame) {
        MapValueImpl state = (MapValueImpl) captured;
        // Once an error has been recorded, the remaining insertions are skipped.
        if (state.get(utils.$key$error) != null) {
            return null;
        }
        Object insertion = frame.get($key$insertion);
        StringBuilder text = new StringBuilder(((BString) state.get(TextKey.value)).getValue());
        ArrayValue parts = (ArrayValue) state.get($key$parts);
        // A single non-text document ends the current text. That text becomes a part, and the
        // document's part follows it, so the order matches the prompt.
        if (isDocument(insertion) && !isTextDocument(insertion)) {
            addTextContentPart(__strand, buildTextContentPart(__strand, StringUtils.fromString(text.toString())),
                    parts);
            text.setLength(0);
            Object added = addDocumentContentPart(__strand, insertion, parts);
            if (added instanceof BError) {
                state.put(utils.$key$error, added);
                return null;
            }
        } else if (insertion instanceof ArrayValue && containsMediaDocument(__strand, (ArrayValue) insertion)) {
            addTextContentPart(__strand, buildTextContentPart(__strand, StringUtils.fromString(text.toString())),
                    parts);
            text.setLength(0);
            MapValueImpl documents = utils.anyOrErrorMap();
            documents.put($key$parts, parts);
            documents.put(TextKey.value, EMPTY_STRING.value);
            HandleValue pipeline = helpers.createPipeline(__strand, insertion,
                    new TypedescValueImpl(PredefinedTypes.TYPE_ANY), new TypedescValueImpl(PredefinedTypes.TYPE_NULL),
                    false);
            helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand,
                    new FPValue(DefaultModelProviderUtilsLambdas::lambda5, $streamLambda$_66.v, null, false)));
            helpers.addStreamFunction(__strand, pipeline, helpers.createDoFunction(__strand,
                    new FPValue(args -> DefaultModelProviderUtilsLambdas.lambda4(documents, args),
                            $streamLambda$_65.v, null, false)));
            // The stream's result is not used. Errors from the inner stage are read from the
            // documents map instead.
            helpers.consumeStream(__strand, helpers.getStreamFromPipeline(__strand, pipeline));
            if (documents.get(utils.$key$error) != null) {
                state.put(utils.$key$error, documents.get(utils.$key$error));
                return null;
            }
            // The list's text that follows its last media document continues the outer text. For
            // example, [text "a", image, text "b"] gives the parts "a" and the image, and the
            // outer text continues with "b".
            text.append(((BString) documents.get(TextKey.value)).getValue());
        } else {
            // Any other insertion, including a list with only text documents, joins the text
            // through insertionText.
            text.append(insertionText(__strand, insertion));
        }
        // After insertion i comes strings[i+1]. For example, with strings ["A ", " B"] and the
        // insertion "x", the text becomes "A x B".
        long index = (Long) state.get(utils.$key$index) + 1;
        ArrayValue strings = (ArrayValue) state.get(StringsKey.value);
        // This guards against a strings array shorter than insertions plus one, in which case
        // nothing is appended.
        if (index < strings.size()) {
            text.append(strings.getBString(index).getValue());
        }
        state.put(utils.$key$index, index);
        state.put(TextKey.value, StringUtils.fromString(text.toString()));
        return null;
    }

    /** Input stage over the documents of a list insertion. */
    public static Object $streamLambda$_66(Strand __strand, MapValueImpl frame) {
        frame.put($key$document, frame.get(utils.$frame$value));
        return frame;
    }

    /**
     * Do stage over the documents of a list insertion: a media document becomes its own part (after the
     * text gathered so far), a text document or other value joins the text.
     */
    public static Object $streamLambda$_65(Strand __strand, MapValue captured, MapValueImpl frame) {
        MapValueImpl documents = (MapValueImpl) captured;
        // After an error, later items of the list are ignored.
        if (documents.get(utils.$key$error) != null) {
            return null;
        }
        Object document = frame.get($key$document);
        ArrayValue parts = (ArrayValue) documents.get($key$parts);
        String text = ((BString) documents.get(TextKey.value)).getValue();
        // The text gathered so far is flushed before the media part. The text is reset even when
        // adding the document failed.
        if (isDocument(document) && !isTextDocument(document)) {
            addTextContentPart(__strand, buildTextContentPart(__strand, StringUtils.fromString(text)), parts);
            Object added = addDocumentContentPart(__strand, document, parts);
            if (added instanceof BError) {
                documents.put(utils.$key$error, added);
            }
            documents.put(TextKey.value, EMPTY_STRING.value);
        } else {
            String item = insertionText(__strand, document);
            // Text items of one list are joined with single spaces, so text documents "a" and "b"
            // give "a b".
            documents.put(TextKey.value, StringUtils.fromString(text.isEmpty() ? item : text + " " + item));
        }
        return null;
    }

    /** A text part, or nil for empty text. */
    public static Object buildTextContentPart(Strand __strand, BString content) {
        // Returning nil for empty text means that back-to-back media documents produce no empty
        // text parts between them.
        if (content == null || content.getValue().isEmpty()) {
            return null;
        }
        MapValueImpl part = utils.record("TextContentPart");
        part.put(TypeKey.value, TextKey.value);
        part.put(TextKey.value, content);
        return part;
    }

    /**
     * Appends the part only when it is not nil, so callers can pass the result of
     * buildTextContentPart directly.
     */
    public static void addTextContentPart(Strand __strand, Object contentPart, ArrayValue contentParts) {
        if (contentPart != null) {
            contentParts.append(contentPart);
        }
    }

    /** The part of an image document: its URL, or its bytes as a base64 data URL. */
    public static Object buildImageContentPart(Strand __strand, MapValueImpl doc) {
        // The MIME type comes from the document's metadata, if there is any.
        Object url = buildImageUrl(__strand, doc.get(ContentKey.s), mimeTypeOf(doc));
        if (url instanceof BError) {
            return url;
        }
        MapValueImpl imageUrl = utils.jsonMap();
        imageUrl.put(utils.$key$url, url);
        MapValueImpl part = utils.record("ImageContentPart");
        part.put(TypeKey.value, ImageUrlConstant.value);
        part.put(ImageUrlConstant.value, imageUrl);
        return part;
    }

    /**
     * The URL of an image: a URL as it is (http, https or data), bytes as data:&lt;mimeType&gt;;base64,...
     * (image/* when the document names no MIME type).
     */
    public static Object buildImageUrl(Strand __strand, Object content, Object mimeType) {
        if (content instanceof BString) {
            String url = ((BString) content).getValue().strip();
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("data:")) {
                return StringUtils.fromString(url);
            }
            return utils.createError(UnsupportedMediaTypeError.get(), "Invalid image URL: '" + url
                    + "'. Give an http(s) or data URL, or the image's bytes", null);
        }
        // A byte list is embedded in the request instead of being referred to by URL.
        if (content instanceof ArrayValue) {
            Object encoded = getBase64EncodedString(__strand, (ArrayValue) content);
            if (encoded instanceof BError) {
                return encoded;
            }
            String type = mimeType instanceof BString ? ((BString) mimeType).getValue() : "image/*";
            return StringUtils.fromString("data:" + type + ";base64," + ((BString) encoded).getValue());
        }
        return utils.createError(UnsupportedMediaTypeError.get(), "Unsupported image content: "
                + utils.display(content), null);
    }

    /**
     * Encodes a byte list as standard base64. Each member is converted to an int and cast to a
     * Java byte, which keeps the low 8 bits, so 255 is encoded correctly. An empty list gives "".
     * A member that cannot be converted to an int raises a runtime exception, which becomes an
     * error.
     */
    public static Object getBase64EncodedString(Strand __strand, ArrayValue content) {
        try {
            byte[] bytes = new byte[content.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) TypeChecker.anyToInt(content.getRefValue(i));
            }
            return StringUtils.fromString(Base64.getEncoder().encodeToString(bytes));
        } catch (RuntimeException e) {
            return utils.createError("Failed to encode the content as base64: " + e.getMessage());
        }
    }

    /**
     * Adds the part of a document: text for a text document or chunk, an image part, an input-audio
     * part (bytes only), or a file part (bytes, a URL or a file id). Other documents are an
     * UnsupportedMediaTypeError.
     */
    public static Object addDocumentContentPart(Strand __strand, Object doc, ArrayValue contentParts) {
        // Values that are not maps cannot be documents.
        if (!(doc instanceof MapValueImpl)) {
            return utils.createError(UnsupportedMediaTypeError.get(), "Not a document: " + utils.display(doc), null);
        }
        MapValueImpl document = (MapValueImpl) doc;
        // A missing type gives the text "null", which falls to the default case.
        String type = String.valueOf(document.get(TypeKey.value));
        Object content = document.get(ContentKey.s);
        switch (type) {
            // Text documents and chunks send their content through insertionText, so nested values
            // are flattened the same way as prompt text.
            case "text":
            case "text-chunk":
                addTextContentPart(__strand, buildTextContentPart(__strand,
                        StringUtils.fromString(insertionText(__strand, content))), contentParts);
                return null;
            case "image": {
                Object part = buildImageContentPart(__strand, document);
                if (part instanceof BError) {
                    return part;
                }
                contentParts.append(part);
                return null;
            }
            case "audio": {
                // Audio is accepted only as bytes.
                if (!(content instanceof ArrayValue)) {
                    return utils.createError(UnsupportedMediaTypeError.get(),
                            "Audio given by URL is not supported: give the audio's bytes", null);
                }
                Object encoded = getBase64EncodedString(__strand, (ArrayValue) content);
                if (encoded instanceof BError) {
                    return encoded;
                }
                Object mime = mimeTypeOf(document);
                // The audio format is the MIME subtype, so "audio/mpeg" gives "mpeg". With no MIME
                // type it is "wav".
                String format = mime instanceof BString ? ((BString) mime).getValue() : "audio/wav";
                format = format.contains("/") ? format.substring(format.indexOf('/') + 1) : format;
                MapValueImpl audio = utils.jsonMap();
                audio.put(StringUtils.fromString("data"), encoded);
                audio.put(StringUtils.fromString("format"), StringUtils.fromString(format));
                MapValueImpl part = utils.jsonMap();
                part.put(TypeKey.value, StringUtils.fromString("input_audio"));
                part.put(StringUtils.fromString("input_audio"), audio);
                contentParts.append(part);
                return null;
            }
            case "file": {
                MapValueImpl file = utils.jsonMap();
                Object mime = mimeTypeOf(document);
                // The content forms are tried in this order: bytes as a data URL
                // (application/octet-stream when there is no MIME type), then a map with a fileId,
                // then a string URL. Anything else is an error.
                if (content instanceof ArrayValue) {
                    Object encoded = getBase64EncodedString(__strand, (ArrayValue) content);
                    if (encoded instanceof BError) {
                        return encoded;
                    }
                    String mimeType = mime instanceof BString ? ((BString) mime).getValue()
                            : "application/octet-stream";
                    file.put(StringUtils.fromString("file_data"), StringUtils.fromString(
                            "data:" + mimeType + ";base64," + ((BString) encoded).getValue()));
                } else if (content instanceof MapValueImpl && ((MapValueImpl) content).get($key$fileId) != null) {
                    file.put(StringUtils.fromString("file_id"), ((MapValueImpl) content).get($key$fileId));
                } else if (content instanceof BString) {
                    file.put(StringUtils.fromString("file_url"), content);
                } else {
                    return utils.createError(UnsupportedMediaTypeError.get(), "Unsupported file content: "
                            + utils.display(content), null);
                }
                // fileName uses the same metadata key that the data loader writes, so loaded files
                // keep their names.
                Object metadata = document.get(utils.$key$metadata);
                if (metadata instanceof MapValueImpl && ((MapValueImpl) metadata).get(data_loaders.FILE_NAME) != null) {
                    file.put(StringUtils.fromString("filename"), ((MapValueImpl) metadata).get(data_loaders.FILE_NAME));
                }
                MapValueImpl part = utils.jsonMap();
                part.put(TypeKey.value, FileConstant.value);
                part.put(FileConstant.value, file);
                contentParts.append(part);
                return null;
            }
            default:
                return utils.createError(UnsupportedMediaTypeError.get(),
                        "Unsupported document type '" + type + "': only text, image, audio and file documents "
                                + "can be sent to the model", null);
        }
    }

    /** The annotation value of the response record's content_filter_results field (its JSON name). */
    public static Object $annot_func$_648(Strand __strand) {
        // The annotation value is the map {value: "content_filter_results"}, made read-only by
        // cloneReadOnly.
        BInitialValueEntry[] entries = new BInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                ValueKey.s, StringUtils.fromString("content_filter_results"))};
        return value.cloneReadOnly(__strand, new TypedescValueImpl(
                new BMapType(PredefinedTypes.TYPE_ANYDATA, false)).instantiate(entries));
    }

    /**
     * A message content from content parts: one text when every part is text, the parts otherwise.
     */
    static Object textOrParts(Strand __strand, ArrayValue parts) {
        // The text parts are concatenated without separators. The first part that is not text
        // returns the list unchanged. An empty list gives "".
        StringBuilder text = new StringBuilder();
        for (Object part : utils.toList(__strand, parts)) {
            MapValueImpl contentPart = (MapValueImpl) part;
            if (!TextKey.value.equals(contentPart.get(TypeKey.value))) {
                return parts;
            }
            text.append(((BString) contentPart.get(TextKey.value)).getValue());
        }
        return StringUtils.fromString(text.toString());
    }

    /**
     * Gives nil when the document has no metadata map.
     */
    private static Object mimeTypeOf(MapValueImpl doc) {
        Object metadata = doc.get(utils.$key$metadata);
        return metadata instanceof MapValueImpl ? ((MapValueImpl) metadata).get(data_loaders.MIME_TYPE) : null;
    }

    /**
     * A document is a map whose type is one of text, text chunk, image, audio or file and which
     * has a content key. A map with a matching type but no content is treated as a plain value.
     */
    private static boolean isDocument(Object v) {
        if (!(v instanceof MapValueImpl)) {
            return false;
        }
        Object type = ((MapValueImpl) v).get(TypeKey.value);
        return (TextKey.value.equals(type) || TextChunkString.value.equals(type) || ImageConstant.value.equals(type)
                || AudioConstant.value.equals(type) || FileConstant.value.equals(type))
                && ((MapValueImpl) v).containsKey(ContentKey.s);
    }

    /**
     * This casts without checking, so it is only called after isDocument has returned true for the
     * same value.
     */
    private static boolean isTextDocument(Object v) {
        Object type = ((MapValueImpl) v).get(TypeKey.value);
        return TextKey.value.equals(type) || TextChunkString.value.equals(type);
    }

    /**
     * Tells whether a list holds any image, audio or file document. Only then does an insertion
     * get split into separate parts.
     */
    private static boolean containsMediaDocument(Strand __strand, ArrayValue values) {
        for (Object each : utils.toList(__strand, values)) {
            if (isDocument(each) && !isTextDocument(each)) {
                return true;
            }
        }
        return false;
    }

    /** An insertion as prompt text: strings as they are, text documents by content, others as JSON. */
    private static String insertionText(Strand __strand, Object insertion) {
        // A nil insertion adds no text.
        if (insertion == null) {
            return "";
        }
        if (insertion instanceof BString) {
            return ((BString) insertion).getValue();
        }
        // Text documents are unwrapped to their content, which is flattened again in turn.
        if (isDocument(insertion) && isTextDocument(insertion)) {
            return insertionText(__strand, ((MapValueImpl) insertion).get(ContentKey.s));
        }
        // A list made up only of text documents is joined with spaces, and an empty list gives "".
        // Mixed lists fall through to the JSON rendering below.
        if (insertion instanceof ArrayValue) {
            List<String> items = new ArrayList<>();
            boolean allText = true;
            for (Object each : utils.toList(__strand, (ArrayValue) insertion)) {
                if (!(isDocument(each) && isTextDocument(each))) {
                    allText = false;
                }
                items.add(insertionText(__strand, each));
            }
            if (allText) {
                return String.join(" ", items);
            }
        }
        // Objects are read through the chat-message string content helper.
        if (insertion instanceof BObject) {
            return utils.getChatMessageStringContent(__strand, insertion).getValue();
        }
        return utils.display(insertion);
    }
}
