/*
 * Builds and reads the chat messages of a function-calling agent, and supplies the defaults for
 * its constructor and methods. For lazy tool loading, lazyLoadTools copies the history with
 * cloneMessages, rewrites the latest user message with modifyUserPromptWithToolsInfo, and asks the
 * model for tool names with no functions offered. It parses the reply with
 * getSelectedToolsFromAssistantMessage and keeps the registered tools it names.
 * createFunctionCallMessages replays executed steps as assistant/function message pairs, built by
 * toFunctionCall and functionMessage. getFirstToolCall turns the model's first tool call into a
 * FunctionCall with object arguments. The stream lambdas are the select, filter and do stages of
 * query pipelines over tools and messages.
 */
package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.identifiers.constants.OBSERVATION_KEY;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.ExecutionIdString;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.NoFilterLiteral;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SessionIdKey;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.types.object_types.ShortTermMemory;
import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ToolInfoArray;
import ballerina.ai.values.$ShortTermMemory;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of function_call_agent: the chat messages a function-calling agent sends,
 * the tool call it reads back, lazy tool selection and the defaults of the agent's methods.
 */
public class function_call_agent {

    /**
     * Iteration limit returned as the default maxIter of run.
     */
    public static final long DEFAULT_MAX_ITER = 5L;


    /**
     * Only static functions live here, so the class is never instantiated.
     */
    private function_call_agent() {
    }

    /**
     * Asks the model which of the registered tools the query needs. The last user message is
     * extended with the tool list and a request for a JSON array of tool names; the registered
     * tools the model names are returned.
     */
    public static Object lazyLoadTools(Strand __strand, ArrayValue messages, ArrayValue registeredTools,
                                       BObject model) {
        // Each registered tool goes through the tool select stage to become one ToolInfo entry,
        // keeping the registered order; the list only feeds the prompt text.
        List<Object> infos = new ArrayList<>();
        for (Object function : utils.toList(__strand, registeredTools)) {
            infos.add(tool.$streamLambda$_22(__strand, toolkit.frame(function)));
        }
        ArrayValue toolInfos = utils.newArray(ToolInfoArray.arrayType, infos);
        // The rewrite is done on a copy of the messages; only the copy's user message is replaced.
        List<Object> history = utils.toList(__strand, cloneMessages(__strand, messages));
        // Scans from the end so only the most recent user message gets the tool list, and break
        // stops after it. With [system, user, assistant, user], index 3 is replaced and index 1
        // stays as it was. With no user message, the history is sent unchanged.
        for (int i = history.size() - 1; i >= 0; i--) {
            MapValueImpl message = (MapValueImpl) history.get(i);
            if (TypeChecker.isEqual(message.get(RoleConstant.s), UserRoleConstant.value)) {
                history.set(i, modifyUserPromptWithToolsInfo(__strand, message, toolInfos));
                break;
            }
        }
        // An empty function list is passed, so no tool can be called in this request and the
        // choice must come back in the reply text.
        Object response = model.call(__strand, "chat", new Object[]{utils.newArray(ChatMessageArray.arrayType, history),
                utils.newArray(ChatCompletionFunctionsArray.arrayType, List.of()), null});
        // A model error is handed back unchanged and no tools are selected.
        if (response instanceof BError) {
            return response;
        }
        Object selected = getSelectedToolsFromAssistantMessage(__strand, (MapValueImpl) response);
        if (selected instanceof BError) {
            return selected;
        }
        // Matching compares the model's names with each registered tool's name. The result follows
        // the registered order, not the model's. Unknown names are ignored, and repeated names add
        // a tool only once. For example, registered [a, b, c] with reply ["c", "a", "x"] gives [a,
        // c].
        List<Object> names = utils.toList(__strand, (ArrayValue) selected);
        List<Object> chosen = new ArrayList<>();
        for (Object function : utils.toList(__strand, registeredTools)) {
            if (names.contains(((MapValueImpl) function).get(ACTION_NAME_KEY.value))) {
                chosen.add(function);
            }
        }
        return utils.newArray(ChatCompletionFunctionsArray.arrayType, chosen);
    }

    /**
     * A copy of the user message whose text also lists the tools (name and description) and asks
     * for the names of the ones needed, as a JSON array of strings.
     */
    public static MapValueImpl modifyUserPromptWithToolsInfo(Strand __strand, MapValueImpl userMessage,
                                                             ArrayValue toolInfos) {
        // The existing content, read as a string, comes first, so the tool list and instruction
        // are appended after the user's own request.
        StringBuilder text = new StringBuilder(
                utils.getChatMessageStringContent(__strand, userMessage.get(ContentKey.value)).getValue());
        text.append("\n\nYou can use the following tools:\n");
        for (Object info : utils.toList(__strand, toolInfos)) {
            MapValueImpl infoMap = (MapValueImpl) info;
            // One line per tool, in the form "- name: description".
            text.append("- ").append(utils.display(infoMap.get(ACTION_NAME_KEY.value))).append(": ")
                    .append(utils.display(infoMap.get(utils.$key$description))).append('\n');
        }
        text.append("\nReply only with a JSON array of the names of the tools needed to answer the request above, "
                + "for example [\"toolA\", \"toolB\"]. Reply [] when no tool is needed.");
        // The edit goes onto a fresh user-message record, so the caller's message keeps its
        // original content.
        MapValueImpl modified = cloneUserMessage(__strand, userMessage);
        modified.put(ContentKey.value, StringUtils.fromString(text.toString()));
        return modified;
    }

    /**
     * The messages that record the progress's executed tool calls: for each step, the assistant's
     * function call and the function's result (the observation as text).
     */
    public static ArrayValue createFunctionCallMessages(Strand __strand, MapValueImpl progress) {
        List<Object> messages = new ArrayList<>();
        // Each execution step yields exactly two messages, so n steps give 2n messages in step
        // order.
        for (Object step : utils.toList(__strand, (ArrayValue) progress.get(utils.$key$executionSteps))) {
            messages.addAll(utils.toList(__strand, (ArrayValue) $streamLambda$_67(__strand, toolkit.frame(step))));
        }
        return utils.newArray(ChatMessageArray.arrayType, messages);
    }

    /** Select stage: the frame's execution step as its function-call message pair. */
    public static Object $streamLambda$_67(Strand __strand, MapValueImpl frame) {
        // The step's llmResponse is the tool call that was run; its observation is the result that
        // answers it.
        MapValueImpl executionStep = (MapValueImpl) frame.get(utils.$frame$value);
        Object llmResponse = executionStep.get(utils.$key$llmResponse);
        MapValueImpl functionCall = toFunctionCall(llmResponse);
        MapValueImpl assistantMessage = utils.record("ChatAssistantMessage");
        assistantMessage.put(RoleConstant.s, AssistantRole.value);
        // The assistant message carries a single-element tool-call array and no text content.
        assistantMessage.put(utils.$key$toolCalls, utils.newArray(FunctionCallArray2.arrayType, List.of(functionCall)));
        return utils.newArray(ChatMessageArray.arrayType, List.of(assistantMessage,
                functionMessage(__strand, functionCall, executionStep.get(OBSERVATION_KEY.value))));
    }

    /**
     * The function message that gives the model a tool call's result: the observation as text.
     */
    static MapValueImpl functionMessage(Strand __strand, MapValueImpl call, Object observation) {
        MapValueImpl functionMessage = utils.record("ChatFunctionMessage");
        functionMessage.put(RoleConstant.s, FunctionKey.value);
        functionMessage.put(ACTION_NAME_KEY.value, call.get(ACTION_NAME_KEY.value));
        Object id = call.get(utils.$key$id);
        // The id is copied only when present, so the message omits the key instead of holding nil
        // and the call and its result share the same id.
        if (id != null) {
            functionMessage.put(utils.$key$id, id);
        }
        // The observation is turned into text by agent_utils, since the function message content
        // is a string.
        functionMessage.put(ContentKey.value, agent_utils.getObservationString(__strand, observation));
        return functionMessage;
    }

    /**
     * Copies the name, the arguments (as they are) and an optional id from any map-shaped response
     * into a new FunctionCall. A value that is not a map fails the cast.
     */
    static MapValueImpl toFunctionCall(Object llmResponse) {
        MapValueImpl response = (MapValueImpl) llmResponse;
        MapValueImpl functionCall = utils.record("FunctionCall");
        functionCall.put(ACTION_NAME_KEY.value, response.get(ACTION_NAME_KEY.value));
        functionCall.put(ACTION_ARGUEMENTS_KEY.value, response.get(ACTION_ARGUEMENTS_KEY.value));
        Object id = response.get(utils.$key$id);
        if (id != null) {
            functionCall.put(utils.$key$id, id);
        }
        return functionCall;
    }

    /**
     * A copy of a message list. System and user messages are copied field by field (their content
     * may be a prompt object, which is shared); other messages are deep copies.
     */
    public static ArrayValue cloneMessages(Strand __strand, ArrayValue messages) {
        // Role decides the copy method. Each message is copied one by one, so the result has the
        // same length and order as the input.
        List<Object> copies = new ArrayList<>();
        for (Object message : utils.toList(__strand, messages)) {
            MapValueImpl messageMap = (MapValueImpl) message;
            Object role = messageMap.get(RoleConstant.s);
            if (TypeChecker.isEqual(role, SystemRoleString.value)) {
                copies.add(cloneSystemMessage(__strand, messageMap));
            } else if (TypeChecker.isEqual(role, UserRoleConstant.value)) {
                copies.add(cloneUserMessage(__strand, messageMap));
            } else {
                // Messages of other roles (assistant, function) are fully deep-cloned.
                copies.add(value.clone(__strand, messageMap));
            }
        }
        return utils.newArray(ChatMessageArray.arrayType, copies);
    }

    public static MapValueImpl cloneSystemMessage(Strand __strand, MapValueImpl message) {
        // A new ChatSystemMessage record receives the fields, so setting a field on the copy does
        // not touch the original record.
        return toolkit.copyInto(message, utils.record("ChatSystemMessage"));
    }

    public static MapValueImpl cloneUserMessage(Strand __strand, MapValueImpl message) {
        // Same as the system copy but into a ChatUserMessage record; modifyUserPromptWithToolsInfo
        // relies on this before replacing content.
        return toolkit.copyInto(message, utils.record("ChatUserMessage"));
    }

    /**
     * The first tool call of an assistant message as a FunctionCall, or nil when it has none; its
     * arguments may arrive as JSON text and are parsed. Arguments that are not a JSON object are
     * an LlmInvalidGenerationError.
     */
    public static Object getFirstToolCall(Strand __strand, MapValueImpl assistantMessage) {
        Object toolCalls = assistantMessage.get(utils.$key$toolCalls);
        // A missing, non-array or empty toolCalls value yields nil, which tells the caller the
        // model made no tool call.
        if (!(toolCalls instanceof ArrayValue) || ((ArrayValue) toolCalls).isEmpty()) {
            return null;
        }
        // Only the first tool call is used; any further calls in the same message are ignored.
        MapValueImpl first = (MapValueImpl) ((ArrayValue) toolCalls).getRefValue(0);
        Object arguments = first.get(ACTION_ARGUEMENTS_KEY.value);
        if (arguments instanceof BString) {
            String text = ((BString) arguments).getValue().trim();
            try {
                // Blank argument text becomes an empty JSON object, so "  " gives {}. Other text
                // must parse, or an error quoting the tool name and raw text is returned.
                arguments = text.isEmpty() ? utils.jsonMap() : utils.parseJson(text);
            } catch (java.io.IOException e) {
                return utils.createError(LlmInvalidGenerationError.get(), "Invalid arguments for the tool '"
                        + utils.display(first.get(ACTION_NAME_KEY.value)) + "': " + text, null);
            }
        }
        // Nil arguments pass through. Anything parsed that is not an object is rejected: the text
        // "[1,2]" parses to an array and produces this error.
        if (arguments != null && !(arguments instanceof MapValueImpl)) {
            return utils.createError(LlmInvalidGenerationError.get(), "The arguments of the tool '"
                    + utils.display(first.get(ACTION_NAME_KEY.value)) + "' are not a JSON object: "
                    + utils.display(arguments), null);
        }
        MapValueImpl functionCall = toFunctionCall(first);
        // The raw arguments copied by toFunctionCall are overwritten with the parsed object.
        functionCall.put(ACTION_ARGUEMENTS_KEY.value, arguments);
        return functionCall;
    }

    /**
     * The tool names the model chose: its reply text must hold a JSON array of strings, possibly
     * inside a fenced code block.
     */
    public static Object getSelectedToolsFromAssistantMessage(Strand __strand, MapValueImpl assistantMessage) {
        Object content = assistantMessage.get(ContentKey.value);
        if (!(content instanceof BString)) {
            return utils.createError(LlmInvalidGenerationError.get(),
                    "The model did not reply with the list of tools to load", null);
        }
        // Non-text content (for example nil when the model only made tool calls) was rejected
        // above, so a string is guaranteed here.
        String text = ((BString) content).getValue().trim();
        // Takes the span from the first '[' to the last ']', which skips code fences and
        // surrounding prose. For "```json\n[\"a\"]\n```" the parsed text is ["a"]. With no
        // brackets, or ']' before '[', nothing is parsed.
        int start = text.indexOf('[');
        int end = text.lastIndexOf(']');
        Object parsed = null;
        if (start >= 0 && end > start) {
            try {
                parsed = utils.parseJson(text.substring(start, end + 1));
            } catch (java.io.IOException e) {
                // A parse failure is reported with the same error as a missing array.
                parsed = null;
            }
        }
        if (!(parsed instanceof ArrayValue)) {
            return utils.createError(LlmInvalidGenerationError.get(),
                    "The model's tool selection is not a JSON array of tool names: " + text, null);
        }
        List<Object> names = new ArrayList<>();
        // Entries that are not strings are dropped silently, so ["a", 1, null] gives ["a"].
        for (Object name : utils.toList(__strand, (ArrayValue) parsed)) {
            if (name instanceof BString) {
                names.add(name);
            }
        }
        return utils.newArray(StringArray.arrayType, names);
    }

    /**
     * A registered tool's schema as the ChatCompletionFunctions entry given to the model.
     */
    public static Object $lambda$_3(Strand __strand, MapValueImpl toolSchema) {
        MapValueImpl function = utils.record("ChatCompletionFunctions");
        function.put(ACTION_NAME_KEY.value, toolSchema.get(ACTION_NAME_KEY.value));
        function.put(utils.$key$description, toolSchema.get(utils.$key$description));
        Object parameters = toolSchema.get(tool.$key$parametersSchema);
        // Parameters are omitted when absent or when they are an empty map; any other value,
        // including a non-map, is passed to the model.
        if (parameters != null && !(parameters instanceof MapValueImpl && ((MapValueImpl) parameters).isEmpty())) {
            function.put(utils.$key$parameters, parameters);
        }
        return function;
    }

    /**
     * Filter predicate: keeps a tool schema whose name is among the captured selected names.
     */
    public static Object $lambda$_4(Strand __strand, MapValue bindings, BString toolName) {
        // The selected names come from the captured bindings. When they are not an array (for
        // example nil), every tool passes the filter.
        Object selected = ((MapValueImpl) bindings).get(StringUtils.fromString("selectedTools"));
        if (!(selected instanceof ArrayValue)) {
            return true;
        }
        for (Object name : utils.toList(__strand, (ArrayValue) selected)) {
            // Value equality on the strings, so a different BString instance with the same text
            // still matches.
            if (TypeChecker.isEqual(name, toolName)) {
                return true;
            }
        }
        return false;
    }

    /** Select stage: the frame's tool schema as a chat completion function. */
    public static Object $streamLambda$_2(Strand __strand, MapValueImpl frame) {
        return $lambda$_3(__strand, (MapValueImpl) frame.get(utils.$frame$value));
    }

    /** Select stage: the name of the frame's tool info. */
    public static Object $streamLambda$_3(Strand __strand, MapValueImpl frame) {
        return ((MapValueImpl) frame.get(utils.$frame$value)).get(ACTION_NAME_KEY.value);
    }

    /** Input stage: keeps frames whose message is not a system message. */
    public static Object $streamLambda$_68(Strand __strand, MapValueImpl frame) {
        // Returning null drops the frame. Values that are not maps are kept, since only a system
        // role removes a message.
        Object message = frame.get(utils.$frame$value);
        return message instanceof MapValueImpl
                && TypeChecker.isEqual(((MapValueImpl) message).get(RoleConstant.s), SystemRoleString.value)
                ? null : frame;
    }

    /** Do stage: appends the frame's message to the list kept in the captured mapping. */
    public static Object $streamLambda$_69(Strand __strand, MapValue captured, MapValueImpl frame) {
        // The list is read from the captured mapping, so all frames append to one shared array.
        // Each call appends exactly one message, which is wrapped as the push's rest-argument
        // array.
        ArrayValue target = (ArrayValue) ((MapValueImpl) captured).get(StringUtils.fromString("messages"));
        ballerina.lang_0046array._0.array.push(__strand, target,
                utils.newArray(ChatMessageArray.arrayType, List.of(frame.get(utils.$frame$value))));
        return null;
    }

    /** Select stage: a copy of the frame's message. */
    public static Object $streamLambda$_70(Strand __strand, MapValueImpl frame) {
        // Wraps the single message in an array so the role-based copying of cloneMessages applies,
        // then takes its only element.
        return cloneMessages(__strand, utils.newArray(ChatMessageArray.arrayType,
                List.of(frame.get(utils.$frame$value)))).getRefValue(0);
    }

    /**
     * Default memory: a new short-term memory with its default store and overflow handling.
     */
    public static Object $FunctionCallAgent_FunctionCallAgent_init_memory(Strand __strand, BObject model,
                                                                         ArrayValue tools, BObject tokenManager,
                                                                         Object agentCredential) {
        // The store is built first because the overflow configuration is derived from it. Both go
        // to $init$ in that order.
        $ShortTermMemory memory = new $ShortTermMemory(ShortTermMemory.get());
        Object store = ballerina.ai._1.short_term_memory.shortTermMemoryInitStore(__strand);
        Object overflow = ballerina.ai._1.short_term_memory.shortTermMemoryInitOverflowConfiguration(__strand, store);
        Object initResult = memory.call(__strand, "$init$", new Object[]{store, overflow});
        // A failing $init$ makes the default yield the error instead of a half-initialised memory.
        if (initResult instanceof BError) {
            return initResult;
        }
        return memory;
    }

    public static Object $FunctionCallAgent_$init$_memory(Strand __strand, BObject model, ArrayValue tools,
                                                         BObject tokenManager, Object agentCredential) {
        // The $init$ default delegates here, so both entry points get the same kind of memory.
        return $FunctionCallAgent_FunctionCallAgent_init_memory(__strand, model, tools, tokenManager, agentCredential);
    }

    /** Default tool loading: every tool goes to the model on every call. */
    public static Object $FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy(Strand __strand, BObject model,
                                                                                      ArrayValue tools,
                                                                                      BObject tokenManager,
                                                                                      Object agentCredential,
                                                                                      Object memory) {
        return NoFilterLiteral.value;
    }

    public static Object $FunctionCallAgent_$init$_toolLoadingStrategy(Strand __strand, BObject model,
                                                                      ArrayValue tools, BObject tokenManager,
                                                                      Object agentCredential, Object memory) {
        // Returns the same constant as the constructor default above.
        return NoFilterLiteral.value;
    }

    /**
     * Default for run's maxIter: DEFAULT_MAX_ITER, i.e. 5 iterations.
     */
    public static long $FunctionCallAgent_FunctionCallAgent_run_maxIter(Strand __strand, BString query,
                                                                       BString instruction) {
        return DEFAULT_MAX_ITER;
    }

    /**
     * Verbose output is off unless the caller asks for it.
     */
    public static boolean $FunctionCallAgent_FunctionCallAgent_run_verbose(Strand __strand, BString query,
                                                                          BString instruction, long maxIter) {
        return false;
    }

    public static BString $FunctionCallAgent_FunctionCallAgent_run_sessionId(Strand __strand, BString query,
                                                                            BString instruction, long maxIter,
                                                                            Boolean verbose) {
        // Default session id constant; selectNextTool uses the same value, so both default to the
        // same session.
        return SessionIdKey.value;
    }

    public static BObject $FunctionCallAgent_FunctionCallAgent_run_context(Strand __strand, BString query,
                                                                          BString instruction, long maxIter,
                                                                          Boolean verbose, BString sessionId) {
        // A new context is created on each run call that does not supply one, so defaulted runs
        // never share context state.
        return tool.newContext(__strand);
    }

    public static BString $FunctionCallAgent_FunctionCallAgent_run_executionId(Strand __strand, BString query,
                                                                              BString instruction, long maxIter,
                                                                              Boolean verbose, BString sessionId,
                                                                              BObject context) {
        // Default execution id is a fixed constant rather than one generated per run.
        return ExecutionIdString.value;
    }

    public static BString $FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId(Strand __strand,
                                                                                       MapValueImpl progress) {
        // Same session id default as run's.
        return SessionIdKey.value;
    }
}
