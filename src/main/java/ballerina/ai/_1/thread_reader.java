/*
 * Turns a recorded trace data set, a JSON file with a "threads" array, into a map from thread id
 * to ConversationThread. loadConversationThreads reads and parses the file and checks each
 * thread's shape, then passes every raw trace to $lambda$_11. That function rebuilds the user
 * message, iterations, tools, tool calls and times through getChatMessage, toOutput, getUtcTime
 * and getChatUserMessage. The first malformed thread, trace, message or time stops the whole load
 * and returns an error, so the caller gets either every thread or none.
 */
package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.constants.type_ref_types.ConversationThread;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.TraceArray;
import ballerina.lang_0046value._0.value;
import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of thread_reader: reading a recorded trace data set (JSON) into
 * ConversationThread values keyed by thread id.
 */
public class thread_reader {

    /**
     * Key of the top-level array in the data set; it must be present and be an array, or the load
     * fails.
     */
    private static final BString $key$threads = StringUtils.fromString("threads");
    /**
     * Key of a thread's trace array, both in the raw JSON and in the ConversationThread record
     * built from it.
     */
    private static final BString $key$traces = StringUtils.fromString("traces");

    private thread_reader() {
    }

    /**
     * Reads the data set at path and returns its threads keyed by id. A file that cannot be read
     * or is not a trace data set gives an error naming the path.
     */
    public static Object loadConversationThreads(Strand __strand, BString evalSetPath) {
        Object dataset;
        try {
            // The whole file is read into memory as UTF-8 and parsed in one step, so the data
            // set's size is bounded by the heap.
            String text = Files.readString(Path.of(evalSetPath.getValue()), StandardCharsets.UTF_8);
            dataset = utils.parseJson(text);
        } catch (IOException | RuntimeException e) {
            // Covers both read failures and any runtime exception from parsing. A missing file
            // gets the short text "no such file"; other failures use the exception's message. No
            // cause is attached, so only that text reaches the caller.
            return utils.createError(Error.get(), "Failed to read the trace data set '" + evalSetPath.getValue()
                    + "': " + (e instanceof java.nio.file.NoSuchFileException ? "no such file" : e.getMessage()), null);
        }
        // A valid JSON document that is not an object, or whose "threads" is absent or not an
        // array, is rejected here, before any thread is looked at.
        if (!(dataset instanceof MapValueImpl) || !(((MapValueImpl) dataset).get($key$threads) instanceof ArrayValue)) {
            return utils.createError(Error.get(), "Invalid trace data set '" + evalSetPath.getValue()
                    + "': expected an object with a 'threads' array", null);
        }
        // The result map's values are constrained to ConversationThread.
        MapValueImpl threads = new MapValueImpl<>(new BMapType(ConversationThread.get(), false));
        for (Object rawThread : utils.toList(__strand, (ArrayValue) ((MapValueImpl) dataset).get($key$threads))) {
            // A non-object thread or an id that is not a string fails the whole load. For example,
            // an id of 7 fails, while "7" is accepted.
            if (!(rawThread instanceof MapValueImpl) || !(((MapValueImpl) rawThread).get(utils.$key$id) instanceof BString)) {
                return utils.createError(Error.get(), "Invalid conversation thread in '" + evalSetPath.getValue()
                        + "': every thread needs a string id", null);
            }
            MapValueImpl raw = (MapValueImpl) rawThread;
            List<Object> traces = new ArrayList<>();
            Object rawTraces = raw.get($key$traces);
            // A missing or non-array "traces" gives a thread with no traces rather than an error.
            for (Object rawTrace : rawTraces instanceof ArrayValue ? utils.toList(__strand, (ArrayValue) rawTraces)
                    : List.of()) {
                Object converted = $lambda$_11(__strand, rawTrace);
                // The trace's own error becomes the cause, and the message adds the thread id. The
                // result is "Invalid trace in the thread 't1': ..." with the inner message after
                // the colon.
                if (converted instanceof BError) {
                    return utils.createError(Error.get(), "Invalid trace in the thread '"
                            + utils.display(raw.get(utils.$key$id)) + "': " + utils.errorMessage(converted),
                            (BError) converted);
                }
                traces.add(converted);
            }
            MapValueImpl thread = utils.record("ConversationThread");
            thread.put(utils.$key$id, raw.get(utils.$key$id));
            // The description is copied only when present; an absent one leaves the field unset
            // rather than nil.
            if (raw.get(utils.$key$description) != null) {
                thread.put(utils.$key$description, raw.get(utils.$key$description));
            }
            // The trace list is wrapped in a Trace array and stored as a read-only clone, so
            // holders of the thread cannot change its traces.
            thread.put($key$traces, value.cloneReadOnly(__strand, utils.newArray(TraceArray.arrayType, traces)));
            // Threads are keyed by id. When two threads share an id, the later one in the file
            // replaces the earlier one without an error.
            threads.put(raw.get(utils.$key$id), thread);
        }
        return threads;
    }

    /**
     * A recorded time: an RFC 3339 string becomes a Utc; a Utc is kept.
     */
    public static Object getUtcTime(Strand __strand, Object time) {
        if (time instanceof BString) {
            return time_apis.utcFromString(__strand, (BString) time);
        }
        // Any array is passed through unchanged as an already-built Utc value, without checking
        // its elements.
        if (time instanceof ArrayValue) {
            return time;
        }
        // Nil and any other type, such as a JSON number, land here. This makes startTime and
        // endTime required in every iteration and trace.
        return utils.createError(Error.get(), "Invalid time value: " + utils.display(time), null);
    }

    /**
     * The text of a trace's user message.
     */
    public static BString getUserQuery(Strand __strand, MapValueImpl trace) {
        // The cast assumes the trace already holds a user message map, as every Trace built by
        // $lambda$_11 does.
        MapValueImpl userMessage = (MapValueImpl) trace.get(utils.$key$userMessage);
        return utils.getChatMessageStringContent(__strand, userMessage.get(ContentKey.value));
    }

    /**
     * A recorded message as the chat message of its role; an unknown role is an error.
     */
    public static Object getChatMessage(Strand __strand, Object message) {
        if (!(message instanceof MapValueImpl)) {
            return utils.createError(Error.get(), "Invalid chat message: " + utils.display(message), null);
        }
        MapValueImpl raw = (MapValueImpl) message;
        // The role is turned to text for the switch. Any value other than the four listed roles
        // reaches the default branch and becomes an error.
        String role = utils.display(raw.get(RoleConstant.s));
        MapValueImpl chatMessage;
        switch (role) {
            case "system":
                chatMessage = utils.record("ChatSystemMessage");
                break;
            case "user":
                // User messages return early through getChatUserMessage, so they skip the shared
                // role, content and name steps below.
                return getChatUserMessage(__strand, raw);
            case "assistant": {
                chatMessage = utils.record("ChatAssistantMessage");
                // Only an array of tool calls is converted, each through
                // function_call_agent.toFunctionCall; anything else leaves toolCalls unset.
                Object toolCalls = raw.get(utils.$key$toolCalls);
                if (toolCalls instanceof ArrayValue) {
                    List<Object> calls = new ArrayList<>();
                    for (Object call : utils.toList(__strand, (ArrayValue) toolCalls)) {
                        calls.add(function_call_agent.toFunctionCall(call));
                    }
                    chatMessage.put(utils.$key$toolCalls, utils.newArray(FunctionCallArray2.arrayType, calls));
                }
                break;
            }
            case "function":
                chatMessage = utils.record("ChatFunctionMessage");
                // Function messages keep their id only when the recording has one.
                if (raw.get(utils.$key$id) != null) {
                    chatMessage.put(utils.$key$id, raw.get(utils.$key$id));
                }
                break;
            default:
                return utils.createError(Error.get(), "Unknown chat message role '" + role + "'", null);
        }
        // The role is written back from the switched text, and content is copied as recorded,
        // possibly nil, for the system, assistant and function branches.
        chatMessage.put(RoleConstant.s, StringUtils.fromString(role));
        chatMessage.put(ContentKey.value, raw.get(ContentKey.value));
        if (raw.get(ACTION_NAME_KEY.value) != null) {
            chatMessage.put(ACTION_NAME_KEY.value, raw.get(ACTION_NAME_KEY.value));
        }
        return chatMessage;
    }

    /**
     * Builds the user message through agent_utils.chatMessage with the user role. It copies the
     * optional name, and nothing else, from the recording.
     */
    public static MapValueImpl getChatUserMessage(Strand __strand, MapValueImpl message) {
        MapValueImpl userMessage = agent_utils.chatMessage("ChatUserMessage", UserRoleConstant.value,
                message.get(ContentKey.value));
        if (message.get(ACTION_NAME_KEY.value) != null) {
            userMessage.put(ACTION_NAME_KEY.value, message.get(ACTION_NAME_KEY.value));
        }
        return userMessage;
    }

    /**
     * A recorded output: a message of its role, or a string that stands for the error the run
     * ended with.
     */
    private static Object toOutput(Strand __strand, Object output) {
        // A string output stands for the run's failure and becomes an error value holding that
        // text. The caller stores it as the output rather than returning it.
        if (output instanceof BString) {
            return utils.createError(Error.get(), ((BString) output).getValue(), null);
        }
        return getChatMessage(__strand, output);
    }

    /**
     * One recorded trace as a Trace: its user message, its iterations with their history, output
     * and times, its tools, tool calls, output and times.
     */
    public static Object $lambda$_11(Strand __strand, Object recordedTrace) {
        if (!(recordedTrace instanceof MapValueImpl)) {
            return utils.createError(Error.get(), "A trace must be an object", null);
        }
        MapValueImpl raw = (MapValueImpl) recordedTrace;
        // The user message is checked before anything else. A trace without it fails at once,
        // naming the trace id as displayed, which may be nil.
        if (!(raw.get(utils.$key$userMessage) instanceof MapValueImpl)) {
            return utils.createError(Error.get(), "The trace '" + utils.display(raw.get(utils.$key$id))
                    + "' has no user message", null);
        }
        List<Object> iterations = new ArrayList<>();
        Object rawIterations = raw.get(utils.$key$iterations);
        for (Object rawIterationObject : rawIterations instanceof ArrayValue
                ? utils.toList(__strand, (ArrayValue) rawIterations) : List.of()) {
            // Each iteration is cast straight to a map with no shape check, unlike threads and
            // traces.
            MapValueImpl rawIteration = (MapValueImpl) rawIterationObject;
            List<Object> history = new ArrayList<>();
            Object rawHistory = rawIteration.get(utils.$key$history);
            for (Object message : rawHistory instanceof ArrayValue ? utils.toList(__strand, (ArrayValue) rawHistory)
                    : List.of()) {
                // The first bad history message ends the whole trace conversion with that
                // message's error.
                Object chatMessage = getChatMessage(__strand, message);
                if (chatMessage instanceof BError) {
                    return chatMessage;
                }
                history.add(chatMessage);
            }
            // Whatever toOutput gives, a message or an error value, is stored unchecked as the
            // iteration's output.
            Object output = toOutput(__strand, rawIteration.get(utils.$key$output));
            // Both times are converted before either is checked, so when both are bad, the
            // start-time error is the one returned.
            Object start = getUtcTime(__strand, rawIteration.get(utils.$key$startTime));
            Object end = getUtcTime(__strand, rawIteration.get(utils.$key$endTime));
            if (start instanceof BError) {
                return start;
            }
            if (end instanceof BError) {
                return end;
            }
            MapValueImpl iteration = utils.record("Iteration");
            iteration.put(utils.$key$history, utils.newArray(ChatMessageArray.arrayType, history));
            iteration.put(utils.$key$output, output);
            iteration.put(utils.$key$startTime, start);
            iteration.put(utils.$key$endTime, end);
            iterations.add(iteration);
        }
        List<Object> tools = new ArrayList<>();
        Object rawTools = raw.get(utils.$key$tools);
        for (Object rawTool : rawTools instanceof ArrayValue ? utils.toList(__strand, (ArrayValue) rawTools)
                : List.of()) {
            MapValueImpl toolMap = (MapValueImpl) rawTool;
            MapValueImpl schema = utils.record("ToolSchema");
            schema.put(ACTION_NAME_KEY.value, toolMap.get(ACTION_NAME_KEY.value));
            schema.put(utils.$key$description, toolMap.get(utils.$key$description));
            Object parameters = toolMap.get(tool.$key$parametersSchema);
            // A tool without a parameters schema gets an empty JSON map, so every ToolSchema has
            // one.
            schema.put(tool.$key$parametersSchema, parameters == null ? utils.jsonMap() : parameters);
            tools.add(schema);
        }
        List<Object> toolCalls = new ArrayList<>();
        Object rawToolCalls = raw.get(utils.$key$toolCalls);
        for (Object call : rawToolCalls instanceof ArrayValue ? utils.toList(__strand, (ArrayValue) rawToolCalls)
                : List.of()) {
            toolCalls.add(function_call_agent.toFunctionCall(call));
        }
        // Trace-level times follow the same order as iteration times: both are converted, and the
        // start error wins.
        Object start = getUtcTime(__strand, raw.get(utils.$key$startTime));
        Object end = getUtcTime(__strand, raw.get(utils.$key$endTime));
        if (start instanceof BError) {
            return start;
        }
        if (end instanceof BError) {
            return end;
        }
        MapValueImpl trace = utils.record("Trace");
        trace.put(utils.$key$id, raw.get(utils.$key$id));
        trace.put(utils.$key$userMessage, getChatUserMessage(__strand, (MapValueImpl) raw.get(utils.$key$userMessage)));
        trace.put(utils.$key$iterations, utils.newArray(IterationArray.arrayType, iterations));
        // The trace output follows the same rule as iteration output: a string becomes an error
        // value stored in the field.
        trace.put(utils.$key$output, toOutput(__strand, raw.get(utils.$key$output)));
        trace.put(utils.$key$tools, utils.newArray(ToolSchemaArray.arrayType, tools));
        trace.put(utils.$key$toolCalls, utils.newArray(FunctionCallArray2.arrayType, toolCalls));
        trace.put(utils.$key$startTime, start);
        trace.put(utils.$key$endTime, end);
        return trace;
    }
}
