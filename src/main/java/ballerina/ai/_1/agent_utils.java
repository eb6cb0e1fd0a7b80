/*
 * Drives an agent's reason-act loop and turns what it produces into traces, chat messages and
 * text. run builds an ExecutionProgress record that it shares with a new Executor, then repeatedly
 * calls hasNext and next. For each step it records an Iteration and feeds any function call back
 * through executor.update. It finishes by building an ExecutionTrace and, when there is an answer,
 * writing the query and answer to the agent's memory. The remaining functions are helpers: they
 * classify a step, render it as a chat message, as observation text or as verbose output, and
 * serve as select and input stages over frames of steps.
 */
package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.identifiers.constants.OBSERVATION_KEY;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.ExecutionIdString;
import ballerina.ai.constants.strings.QueryLocationValue;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SessionIdKey;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai.constants.strings.ValueKey;
import ballerina.ai._1.types.object_types.Executor;
import ballerina.ai._1.values.$Executor;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.ExecutionStepArray;
import ballerina.ai.constants.array_types.FunctionCallArray2;
import ballerina.ai.constants.array_types.IterationArray;
import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.ExecutionResultOrErrorArray;
import ballerina.lang_0046value._0.value;
import ballerina.time._2.identifiers.global_vars.UtcNowPrecision;
import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of agent_utils: the reason-act loop shared by agents, the trace it leaves,
 * the text of tool observations, verbose printing and the memory update after a run.
 */
public class agent_utils {

    /**
     * Key under which run stores the instruction in the progress record;
     * buildCurrentIterationHistory reads it back as the system message.
     */
    static final BString $key$instruction = StringUtils.fromString("instruction");
    /**
     * The steps and answer keys of the trace are also read by agent.getAnswer, which treats a
     * missing answer as a failed run.
     */
    static final BString $key$steps = StringUtils.fromString("steps");
    static final BString $key$answer = StringUtils.fromString("answer");

    /**
     * Holds only static module functions, so it is never instantiated.
     */
    private agent_utils() {
    }

    /**
     * Runs the loop: each iteration asks the agent for its next move and acts on it. A tool call is
     * executed and its observation recorded as a step that the next request carries; a reply
     * without a tool call ends the run with that answer and is written to the memory; a failed
     * model call ends the run with the error as its last step. After maxIter iterations without an
     * answer the trace has no answer. verbose prints every step.
     */
    public static MapValueImpl run(Strand __strand, BObject agent, BString instruction, BString query, long maxIter,
                                   Boolean verbose, Object agentId, BString sessionId, BObject context,
                                   BString executionId) {
        // The progress record is the state shared with the executor. Its execution steps and
        // history start empty and grow as executor.update is called.
        MapValueImpl progress = utils.record("ExecutionProgress");
        progress.put(ExecutionIdString.value, executionId);
        progress.put(QueryLocationValue.value, query);
        progress.put($key$instruction, instruction);
        progress.put(utils.$key$executionSteps, utils.newArray(ExecutionStepArray.arrayType, List.of()));
        progress.put(utils.$key$context, context);
        progress.put(utils.$key$history, utils.newArray(ChatMessageArray.arrayType, List.of()));
        // agentId is set as a field after $init$ rather than passed to it.
        $Executor executor = new $Executor(Executor.get());
        executor.$init$(__strand, agent, sessionId, progress);
        executor.set(StringUtils.fromString("agentId"), agentId);

        // steps collects every outcome, errors and the final answer included; toolCalls holds only
        // the calls of successful tool executions.
        List<Object> steps = new ArrayList<>();
        List<Object> iterations = new ArrayList<>();
        List<Object> toolCalls = new ArrayList<>();
        BString answer = null;
        long iteration = 0;
        // The loop stops when the executor has no next step or after maxIter iterations. With
        // maxIter 3 and three tool calls in a row, the trace gets three steps and no answer, so
        // agent.constructError reports MaxIterationExceededError because the step count 3 reaches
        // the limit.
        while (TypeChecker.anyToBoolean(executor.hasNext(__strand)) && iteration < maxIter) {
            iteration++;
            // The two timestamps bracket only the executor's next call, so an iteration's span
            // covers the model and tool work, not the recording done afterwards.
            Object startTime = utcNow(__strand);
            Object next = executor.next(__strand);
            // A nil from next ends the run without recording a step or an iteration.
            if (next == null) {
                break;
            }
            Object outcome = ((MapValueImpl) next).get(ValueKey.s);
            Object endTime = utcNow(__strand);
            MapValueImpl iterationRecord = utils.record("Iteration");
            // The history is cloned here so that the iteration keeps the messages as they were at
            // this point, not as later updates leave them.
            iterationRecord.put(utils.$key$history, value.clone(__strand, progress.get(utils.$key$history)));
            iterationRecord.put(utils.$key$output, getOutputOfIteration(__strand, outcome));
            iterationRecord.put(utils.$key$startTime, startTime);
            iterationRecord.put(utils.$key$endTime, endTime);
            iterations.add(iterationRecord);
            steps.add(outcome);
            if (Boolean.TRUE.equals(verbose)) {
                verbosePrint(__strand, outcome, iteration);
            }
            // An error outcome is recorded first and then ends the loop. That makes it the last
            // step, which agent.constructError returns as the cause.
            if (outcome instanceof BError) {
                break;
            }
            MapValueImpl outcomeMap = (MapValueImpl) outcome;
            Object functionCall = null;
            // A tool value is checked before an error value, so an outcome carrying both counts as
            // an execution result. An outcome with neither is the final answer.
            if (isExecutionResult(outcomeMap)) {
                MapValueImpl toolResponse = (MapValueImpl) outcomeMap.get(utils.$key$tool);
                functionCall = function_call_agent.toFunctionCall(toolResponse);
                toolCalls.add(functionCall);
            } else if (isExecutionError(outcomeMap)) {
                // For an invalid response, the first tool call of the model's response, when there
                // is one, is still fed back with the observation, so the next request shows the
                // model its rejected call.
                Object llmResponse = outcomeMap.get(utils.$key$llmResponse);
                if (llmResponse instanceof MapValueImpl) {
                    functionCall = function_call_agent.getFirstToolCall(__strand, (MapValueImpl) llmResponse);
                }
            } else {
                // The answer outcome was already added to steps above, so the trace's steps end
                // with it.
                answer = (BString) outcomeMap.get(ContentKey.value);
                break;
            }
            // Only a map-valued function call produces an ExecutionStep. Without one, the next
            // request carries nothing from this iteration.
            if (functionCall instanceof MapValueImpl) {
                MapValueImpl step = utils.record("ExecutionStep");
                step.put(utils.$key$llmResponse, functionCall);
                step.put(OBSERVATION_KEY.value, outcomeMap.get(OBSERVATION_KEY.value));
                executor.update(__strand, step);
            }
        }
        MapValueImpl trace = utils.record("ExecutionTrace");
        // The trace's answer key stays absent when the loop ended without an answer; getAnswer
        // relies on this.
        trace.put($key$steps, utils.newArray(ExecutionResultOrErrorArray.arrayType, steps));
        if (answer != null) {
            trace.put($key$answer, answer);
        }
        trace.put(utils.$key$iterations, utils.newArray(IterationArray.arrayType, iterations));
        trace.put(utils.$key$toolCalls, utils.newArray(FunctionCallArray2.arrayType, toolCalls));
        // Memory is written only when the run answered, the agent's stateless field is not true,
        // and it has a memory. The query becomes the user message and the answer the assistant
        // message.
        if (answer != null && !Boolean.TRUE.equals(agent.get(utils.$key$stateless))) {
            BObject memory = (BObject) agent.get(utils.$key$memory);
            if (memory != null) {
                MapValueImpl userMessage = chatMessage("ChatUserMessage", UserRoleConstant.value, query);
                MapValueImpl assistantMessage = chatMessage("ChatAssistantMessage", AssistantRole.value, answer);
                updateMemory(__strand, memory, sessionId, utils.newArray(ChatMessageArray.arrayType,
                        List.of(userMessage, assistantMessage)), agentId);
            }
        }
        return trace;
    }

    /**
     * A chat message record of the given type with its role and content.
     */
    public static MapValueImpl chatMessage(String recordName, BString role, Object content) {
        // Works for any of the chat message records, since each takes its role and content under
        // the same keys.
        MapValueImpl message = utils.record(recordName);
        message.put(RoleConstant.s, role);
        message.put(ContentKey.value, content);
        return message;
    }

    /**
     * A step counts as a tool execution result when its tool value is not nil.
     */
    static boolean isExecutionResult(MapValueImpl outcome) {
        return outcome.get(utils.$key$tool) != null;
    }

    static boolean isExecutionError(MapValueImpl outcome) {
        return outcome.get(utils.$key$error) != null;
    }

    /**
     * The precision comes from the module's UtcNowPrecision global, which is applied on every
     * call.
     */
    public static Object utcNow(Strand __strand) {
        return time_apis.utcNow(__strand, UtcNowPrecision.v.function.apply(new Object[]{__strand}));
    }

    /**
     * Default session id of run when the caller gives none: the module's constant session key.
     */
    public static BString $run_sessionId(Strand __strand, BObject agent, BString instruction, BString query,
                                         long maxIter, Boolean verbose, Object agentId) {
        return SessionIdKey.value;
    }

    /**
     * A default context is created anew on each call, so runs that omit it share no context.
     */
    public static BObject $run_context(Strand __strand, BObject agent, BString instruction, BString query,
                                       long maxIter, Boolean verbose, Object agentId, BString sessionId) {
        return tool.newContext(__strand);
    }

    /**
     * Default execution id of run: the module's constant execution id string.
     */
    public static BString $run_executionId(Strand __strand, BObject agent, BString instruction, BString query,
                                           long maxIter, Boolean verbose, Object agentId, BString sessionId,
                                           BObject context) {
        return ExecutionIdString.value;
    }

    /**
     * BaseAgent.run defaults its iteration limit to function_call_agent's DEFAULT_MAX_ITER.
     */
    public static long $BaseAgent_BaseAgent_run_maxIter(Strand __strand, BString query, BString instruction) {
        return function_call_agent.DEFAULT_MAX_ITER;
    }

    /**
     * Verbose output is off unless the caller asks for it.
     */
    public static boolean $BaseAgent_BaseAgent_run_verbose(Strand __strand, BString query, BString instruction,
                                                           long maxIter) {
        return false;
    }

    public static BString $BaseAgent_BaseAgent_run_sessionId(Strand __strand, BString query, BString instruction,
                                                             long maxIter, Boolean verbose) {
        return SessionIdKey.value;
    }

    public static BObject $BaseAgent_BaseAgent_run_context(Strand __strand, BString query, BString instruction,
                                                           long maxIter, Boolean verbose, BString sessionId) {
        return tool.newContext(__strand);
    }

    public static BString $BaseAgent_BaseAgent_run_executionId(Strand __strand, BString query, BString instruction,
                                                               long maxIter, Boolean verbose, BString sessionId,
                                                               BObject context) {
        return ExecutionIdString.value;
    }

    public static BString $BaseAgent_BaseAgent_selectNextTool_sessionId(Strand __strand, MapValueImpl progress) {
        return SessionIdKey.value;
    }

    /**
     * The schemas of the agent's tools, as recorded in a trace.
     */
    public static Object getTools(Strand __strand, BObject agent) {
        // A tool store that is missing or not an object gives an empty schema array instead of an
        // error.
        Object toolStore = agent.get(utils.$key$toolStore);
        if (!(toolStore instanceof BObject)) {
            return utils.newArray(ToolSchemaArray.arrayType, List.of());
        }
        return ((BObject) toolStore).call(__strand, "getToolSchema", new Object[0]);
    }

    /**
     * The messages of the current request: the instruction as the system message, the session's
     * earlier conversation (its own system messages left out), the query, and for every executed
     * step the function call and its result.
     */
    public static ArrayValue buildCurrentIterationHistory(Strand __strand, MapValueImpl progress,
                                                          ArrayValue memoryMessages) {
        List<Object> messages = new ArrayList<>();
        // The order is fixed: system instruction, earlier conversation, query, then the
        // function-call messages of the steps done so far.
        messages.add(chatMessage("ChatSystemMessage", SystemRoleString.value, progress.get($key$instruction)));
        for (Object message : utils.toList(__strand, memoryMessages)) {
            // Memory's own system messages are dropped by comparing role values, so the current
            // instruction stays the only system message.
            if (!TypeChecker.isEqual(((MapValueImpl) message).get(RoleConstant.s), SystemRoleString.value)) {
                messages.add(message);
            }
        }
        messages.add(chatMessage("ChatUserMessage", UserRoleConstant.value, progress.get(QueryLocationValue.value)));
        // Function-call messages are built from the progress record's recorded execution steps.
        messages.addAll(utils.toList(__strand, function_call_agent.createFunctionCallMessages(__strand, progress)));
        return utils.newArray(ChatMessageArray.arrayType, messages);
    }

    /**
     * What an iteration produced, as a chat message: the tool's result as a function message, the
     * final answer as an assistant message, or the error.
     */
    public static Object getOutputOfIteration(Strand __strand, Object step) {
        // An error step is returned as it is and is not wrapped in a message.
        if (step instanceof BError) {
            return step;
        }
        MapValueImpl outcome = (MapValueImpl) step;
        if (isExecutionResult(outcome)) {
            return function_call_agent.functionMessage(__strand,
                    (MapValueImpl) outcome.get(utils.$key$tool),
                    outcome.get(OBSERVATION_KEY.value));
        }
        // For an invalid response the output is the error value itself, not a chat message.
        if (isExecutionError(outcome)) {
            return outcome.get(utils.$key$error);
        }
        return chatMessage("ChatAssistantMessage", AssistantRole.value, outcome.get(ContentKey.value));
    }

    /**
     * The text a tool's observation is given back to the model as: an error's message with its
     * causes, a note for nil, a string as it is, anything else as JSON.
     */
    public static BString getObservationString(Strand __strand, Object observation) {
        // The checks run in order: error, nil, string, and anything else. For example, an
        // observation of 42 is not a string, so it falls through to the display text "42".
        if (observation instanceof BError) {
            return StringUtils.fromString("Error occurred while trying to execute the tool: "
                    + utils.fullErrorMessage(observation));
        }
        if (observation == null) {
            return StringUtils.fromString("Tool didn't return anything. Probably it is successful. "
                    + "Should verify before proceeding.");
        }
        if (observation instanceof BString) {
            return (BString) observation;
        }
        return StringUtils.fromString(utils.display(observation));
    }

    /**
     * Prints one step of a verbose run to standard output.
     */
    public static void verbosePrint(Strand __strand, Object step, long iteration) {
        StringBuilder text = new StringBuilder();
        // Each iteration starts with a numbered separator line, followed by one of four forms:
        // error, action with observation, invalid response, or final answer.
        text.append("\n------------------------------ Iteration ").append(iteration)
                .append(" ------------------------------\n");
        if (step instanceof BError) {
            text.append("Error: ").append(utils.fullErrorMessage(step));
        } else {
            MapValueImpl outcome = (MapValueImpl) step;
            if (isExecutionResult(outcome)) {
                MapValueImpl toolResponse = (MapValueImpl) outcome.get(utils.$key$tool);
                // The action line shows the tool name and its arguments as given in the tool
                // response.
                text.append("Action: ").append(utils.display(toolResponse.get(ACTION_NAME_KEY.value)))
                        .append(' ').append(utils.display(toolResponse.get(ACTION_ARGUEMENTS_KEY.value))).append('\n');
                text.append("Observation: ")
                        .append(getObservationString(__strand, outcome.get(OBSERVATION_KEY.value))
                                .getValue());
            } else if (isExecutionError(outcome)) {
                text.append("Invalid response: ").append(utils.fullErrorMessage(outcome.get(utils.$key$error)));
            } else {
                text.append("Final answer: ").append(utils.display(outcome.get(ContentKey.value)));
            }
        }
        // The whole block is written as a single println, so its lines stay together in the
        // output.
        System.out.println(text);
    }

    /**
     * Writes the run's messages to the session memory. A memory failure is reported on standard
     * error, with the agent's id when it has one, and does not fail the run.
     */
    public static void updateMemory(Strand __strand, BObject memory, BString sessionId, ArrayValue messages,
                                    Object agentId) {
        // Messages are written one at a time, in order. The first failure stops the loop: if the
        // user message fails, the assistant message is never attempted and one warning is printed.
        for (Object message : utils.toList(__strand, messages)) {
            Object result;
            try {
                // A panic raised by update is caught and handled like a returned error, so neither
                // kind fails the run.
                result = memory.call(__strand, "update", new Object[]{sessionId, message});
            } catch (ErrorValue e) {
                result = e;
            }
            if (result instanceof BError) {
                System.err.println("warning: failed to update the memory of the agent" + (agentId == null ? ""
                        : " '" + utils.display(agentId) + "'") + ": " + utils.fullErrorMessage(result));
                return;
            }
        }
    }

    /** Select stage: the function call of the frame's execution result. */
    public static Object $streamLambda$_57(Strand __strand, MapValueImpl frame) {
        // Casts the frame's value to a map and converts its tool response into a function call.
        MapValueImpl outcome = (MapValueImpl) frame.get(utils.$frame$value);
        return function_call_agent.toFunctionCall(outcome.get(utils.$key$tool));
    }

    /** Input stage: keeps frames whose step is an execution result. */
    public static Object $streamLambda$_58(Strand __strand, MapValueImpl frame) {
        Object outcome = frame.get(utils.$frame$value);
        // Returning nil drops the frame, so error steps, invalid responses and answers are
        // filtered out.
        return outcome instanceof MapValueImpl && isExecutionResult((MapValueImpl) outcome) ? frame : null;
    }

    /** Select stage: the frame's step as its iteration output message. */
    public static Object $streamLambda$_59(Strand __strand, MapValueImpl frame) {
        return getOutputOfIteration(__strand, frame.get(utils.$frame$value));
    }

    /** Select stage: the frame's observation as text. */
    public static Object $streamLambda$_60(Strand __strand, MapValueImpl frame) {
        Object outcome = frame.get(utils.$frame$value);
        // A value that is not a map, such as an error step, is itself treated as the observation,
        // so an error becomes the "Error occurred" text.
        Object observation = outcome instanceof MapValueImpl
                ? ((MapValueImpl) outcome).get(OBSERVATION_KEY.value) : outcome;
        return getObservationString(__strand, observation);
    }
}
