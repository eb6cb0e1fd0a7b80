/*
 * Implements the function-calling agent as a runtime object. init builds a ToolStore from the
 * tools and stores the model, token manager, credential, loading strategy and memory in fields. On
 * each iteration, selectNextTool puts the session's remembered messages together with this run's
 * history and converts the store's tool schemas into chat functions. It can narrow those functions
 * to a model-made selection cached per progress map, then calls the model's chat. parseLlmResponse
 * turns the reply into a tool response or a chat response, while run hands the loop to
 * agent_utils.run, and call, get and set dispatch by name.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.ExecutionIdString;
import ballerina.ai.constants.strings.LlmFilterValue;
import ballerina.ai.constants.strings.ModelKey;
import ballerina.ai.constants.strings.NoFilterLiteral;
import ballerina.ai.constants.strings.SessionIdKey;
import ballerina.ai._1.agent_utils;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.function_call_agent;
import ballerina.ai._1.types.object_types.ToolStore;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.ChatMessageArray;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An agent that lets the model pick tools through function calling: each request carries the
 * instruction, the session's conversation, the query and the tool calls made so far, together with
 * the tools' schemas.
 */
public class $FunctionCallAgent extends AbstractObjectValue implements BObject {

    /**
     * Field key for agentCredential, declared here because the other field keys used in init come
     * from utils and ModelKey.
     */
    private static final BString $key$agentCredential = StringUtils.fromString("agentCredential");

    /**
     * These fields are read and written only through the name switches in get and set, so a new
     * field needs a case in both.
     */
    BObject toolStore;
    BObject model;
    BObject memory;
    boolean stateless;
    Object toolLoadingStrategy;
    BObject tokenManager;
    Object agentCredential;

    public ReentrantLock $lock = new ReentrantLock();

    /**
     * Tools chosen for a run under lazy loading, keyed by the run's own progress and dropped with
     * it, so the model is asked once per run, and runs under one execution id and session keep
     * their own choice.
     */
    private final Map<MapValue, ArrayValue> selectedTools = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Only sets the type; the fields keep their Java defaults until init runs through $init$.
     */
    public $FunctionCallAgent(Type type) {
        super(type);
    }

    /**
     * $init$ forwards to init through call, so the argument order here must match the "init" case
     * of the switch in call.
     */
    public Object $init$(Strand __strand, BObject model, ArrayValue tools, BObject tokenManager,
                         Object agentCredential, Object memory, Object toolLoadingStrategy) {
        return this.call(__strand, "init",
                new Object[]{model, tools, tokenManager, agentCredential, memory, toolLoadingStrategy});
    }

    /**
     * Builds the tool store from the tools; a nil memory makes the agent stateless (nothing is
     * remembered between runs).
     */
    public Object init(Strand __strand, BObject model, ArrayValue tools, BObject tokenManager,
                       Object agentCredential, Object memory, Object toolLoadingStrategy) {
        // The store is built and initialised first; if its $init$ returns an error, init returns
        // it before any field is set.
        $ToolStore store = new $ToolStore(ToolStore.get());
        Object storeInit = store.call(__strand, "$init$", new Object[]{tools});
        if (storeInit instanceof BError) {
            return storeInit;
        }
        // setOnInitialization goes straight to the field switch, skipping the checkFieldUpdate
        // that the public set runs.
        this.setOnInitialization(utils.$key$toolStore, store);
        this.setOnInitialization(ModelKey.value, model);
        this.setOnInitialization(utils.$key$tokenManager, tokenManager);
        this.setOnInitialization($key$agentCredential, agentCredential);
        // A nil strategy falls back to NoFilterLiteral, so after init the field is never nil.
        this.setOnInitialization(utils.$key$toolLoadingStrategy, toolLoadingStrategy == null
                ? NoFilterLiteral.value : toolLoadingStrategy);
        // stateless and memory are set as a pair: a null memory gives stateless true and a null
        // memory field, and selectNextTool checks both before reading memory.
        if (memory == null) {
            this.setOnInitialization(utils.$key$stateless, true);
            this.setOnInitialization(utils.$key$memory, null);
        } else {
            this.setOnInitialization(utils.$key$stateless, false);
            this.setOnInitialization(utils.$key$memory, memory);
        }
        return null;
    }

    /**
     * Reads the model's reply: its first tool call becomes an LlmToolResponse, otherwise its text
     * becomes an LlmChatResponse. A reply with neither is an LlmInvalidGenerationError.
     */
    public Object parseLlmResponse(Strand __strand, Object llmResponse) {
        // Any reply that is not a map, nil included, becomes an LlmInvalidGenerationError carrying
        // the reply's display text.
        if (!(llmResponse instanceof MapValueImpl)) {
            return utils.createError(LlmInvalidGenerationError.get(), "Invalid response from the model: "
                    + utils.display(llmResponse), null);
        }
        MapValueImpl message = (MapValueImpl) llmResponse;
        Object toolCalls = message.get(utils.$key$toolCalls);
        // Tool calls take precedence: a non-empty tool-call array is used even when content is
        // also present, while an empty array falls through to the text check.
        if (toolCalls instanceof ArrayValue && !((ArrayValue) toolCalls).isEmpty()) {
            Object functionCall = function_call_agent.getFirstToolCall(__strand, message);
            // An error from getFirstToolCall is returned unchanged.
            if (functionCall instanceof BError) {
                return functionCall;
            }
            MapValueImpl call = (MapValueImpl) functionCall;
            MapValueImpl toolResponse = utils.record("LlmToolResponse");
            toolResponse.put(ACTION_NAME_KEY.value, call.get(ACTION_NAME_KEY.value));
            Object arguments = call.get(ACTION_ARGUEMENTS_KEY.value);
            // Missing arguments become an empty JSON map, so the tool response always carries an
            // arguments value.
            toolResponse.put(ACTION_ARGUEMENTS_KEY.value, arguments == null ? utils.jsonMap() : arguments);
            Object id = call.get(utils.$key$id);
            // The call id is copied only when present; a call without one yields a response with
            // no id entry.
            if (id != null) {
                toolResponse.put(utils.$key$id, id);
            }
            return toolResponse;
        }
        Object content = message.get(ContentKey.value);
        // Only string content counts: content that is null or not a string, with no tool calls,
        // reaches the error below.
        if (content instanceof BString) {
            MapValueImpl chatResponse = utils.record("LlmChatResponse");
            chatResponse.put(ContentKey.value, content);
            return chatResponse;
        }
        return utils.createError(LlmInvalidGenerationError.get(),
                "The model replied with neither a tool call nor text", null);
    }

    /**
     * Sends the current conversation and the tool schemas to the model and returns its reply, or
     * the model's error.
     */
    public Object selectNextTool(Strand __strand, MapValue progress, BString sessionId) {
        // progress is read, written (history) and also used as the key into selectedTools.
        MapValueImpl progressMap = (MapValueImpl) progress;
        // Starts as an empty message list, which is used as is when the agent is stateless or has
        // no memory.
        ArrayValue memoryMessages = utils.newArray(ChatMessageArray.arrayType, List.of());
        if (!TypeChecker.anyToBoolean(this.get(utils.$key$stateless)) && this.get(utils.$key$memory) != null) {
            // Memory is read per session id; an error from memory.get is returned as this
            // iteration's result.
            Object stored = ((BObject) this.get(utils.$key$memory)).call(__strand, "get", new Object[]{sessionId});
            if (stored instanceof BError) {
                return stored;
            }
            memoryMessages = (ArrayValue) stored;
        }
        // The iteration's messages combine the remembered messages with the run's progress, and
        // they are stored on the progress map under history before the model is called.
        ArrayValue messages = agent_utils.buildCurrentIterationHistory(__strand, progressMap, memoryMessages);
        progressMap.put(utils.$key$history, messages);
        BObject store = (BObject) this.get(utils.$key$toolStore);
        List<Object> functions = new ArrayList<>();
        // Each schema from the store is mapped through function_call_agent.$lambda$_3 into the
        // array type that chat takes; with no tools the array is empty.
        for (Object schema : utils.toList(__strand, (ArrayValue) store.call(__strand, "getToolSchema", new Object[0]))) {
            functions.add(function_call_agent.$lambda$_3(__strand, (MapValueImpl) schema));
        }
        ArrayValue registeredTools = utils.newArray(ChatCompletionFunctionsArray.arrayType, functions);
        // Filtering applies only under the LlmFilterValue strategy and when at least one tool
        // exists; otherwise every registered tool is offered.
        if (TypeChecker.isEqual(this.get(utils.$key$toolLoadingStrategy), LlmFilterValue.value)
                && !functions.isEmpty()) {
            ArrayValue chosen = selectedTools.get(progress);
            // The model is asked again when this progress has no cached choice or the run has no
            // execution steps yet. For example, on a run's first iteration (0 steps) a selection
            // is made and cached, and on its second (1 step) the cached array is reused without
            // another request.
            if (chosen == null || utils.toList(__strand, (ArrayValue) progressMap.get(utils.$key$executionSteps)).isEmpty()) {
                Object selection = function_call_agent.lazyLoadTools(__strand, messages, registeredTools,
                        (BObject) this.get(ModelKey.value));
                // A selection error is returned as this iteration's result, and nothing is cached
                // for the progress.
                if (selection instanceof BError) {
                    return selection;
                }
                chosen = (ArrayValue) selection;
                selectedTools.put(progress, chosen);
            }
            registeredTools = chosen;
        }
        BObject modelObj = (BObject) this.get(ModelKey.value);
        // A panic from chat, surfacing as a thrown ErrorValue, is caught and returned as a value,
        // the same as an error chat returns.
        try {
            return modelObj.call(__strand, "chat", new Object[]{messages, registeredTools, null});
        } catch (ErrorValue e) {
            return e;
        }
    }

    /**
     * run passes instruction before query to agent_utils.run, the reverse of its own parameter
     * order, and passes null in the slot between verbose and sessionId.
     */
    public Object run(Strand __strand, BString query, BString instruction, long maxIter, Boolean verbose,
                      BString sessionId, BObject context, BString executionId) {
        return agent_utils.run(__strand, this, instruction, query, maxIter, verbose, null, sessionId, context,
                executionId);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Dispatches by method name; a short args array selects the defaults below, so argument
        // positions must match the method signatures.
        switch (methodName) {
            case "$init$":
                // When memory is omitted (fewer than five args), its default comes from
                // function_call_agent, computed from the earlier arguments; an omitted strategy is
                // null, which init turns into NoFilterLiteral.
                return $init$(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3],
                        args.length > 4 ? args[4] : function_call_agent.$FunctionCallAgent_$init$_memory(strand,
                                (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3]),
                        args.length > 5 ? args[5] : null);
            case "init":
                return init(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3], args[4],
                        args[5]);
            case "parseLlmResponse":
                return parseLlmResponse(strand, args[0]);
            case "selectNextTool":
                // A missing or null session id is derived from the progress map by
                // function_call_agent.
                return selectNextTool(strand, (MapValue) args[0], args.length > 1 && args[1] != null
                        ? (BString) args[1]
                        : function_call_agent.$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId(strand,
                        (MapValueImpl) args[0]));
            case "run":
                // Omitted arguments default in order: maxIter to DEFAULT_MAX_ITER, verbose to
                // false, session to SessionIdKey.value, context to a new Context from
                // tool.newContext, and execution id to ExecutionIdString.value. Two calls that
                // pass only query and instruction therefore share a session and execution id but
                // get separate contexts.
                return run(strand, (BString) args[0], (BString) args[1],
                        args.length > 2 ? TypeChecker.anyToInt(args[2]) : function_call_agent.DEFAULT_MAX_ITER,
                        args.length > 3 ? (Boolean) args[3] : Boolean.FALSE,
                        args.length > 4 ? (BString) args[4] : SessionIdKey.value,
                        args.length > 5 ? (BObject) args[5] : ballerina.ai._1.tool.newContext(strand),
                        args.length > 6 ? (BString) args[6]
                                : ExecutionIdString.value);
            default:
                break;
        }
        // Unknown method names end in a thrown ErrorValue rather than a returned error.
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * stateless comes back as a boxed boolean; an unknown field name throws an ErrorValue.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "toolStore":
                return this.toolStore;
            case "model":
                return this.model;
            case "memory":
                return this.memory;
            case "stateless":
                return this.stateless;
            case "toolLoadingStrategy":
                return this.toolLoadingStrategy;
            case "tokenManager":
                return this.tokenManager;
            case "agentCredential":
                return this.agentCredential;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // checkFieldUpdate runs before any field is changed.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    /**
     * Each value is cast to its field's declared type, so a value of another kind throws
     * ClassCastException; stateless is converted through anyToBoolean instead.
     */
    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "toolStore":
                this.toolStore = (BObject) value;
                return;
            case "model":
                this.model = (BObject) value;
                return;
            case "memory":
                this.memory = (BObject) value;
                return;
            case "stateless":
                this.stateless = TypeChecker.anyToBoolean(value);
                return;
            case "toolLoadingStrategy":
                this.toolLoadingStrategy = value;
                return;
            case "tokenManager":
                this.tokenManager = (BObject) value;
                return;
            case "agentCredential":
                this.agentCredential = value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
