/*
 * Drives one agent run as an iterator. Each next call asks the agent object for a reply through
 * reason, and act then parses that reply and either completes the run or validates and executes
 * the requested tool. The state shared across calls is the progress map, whose context and
 * executionSteps entries are read here, together with the isCompleted flag, which hasNext reads
 * and act or next set. The executor is its own iterator, and next does not record steps: the
 * caller must pass each executed step to update so the following reason call sees it. Once
 * isCompleted is true, next returns nil.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.identifiers.constants.OBSERVATION_KEY;
import ballerina.ai._1.tool;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ExecutionStepArray;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.SessionIdKey;
import ballerina.ai.constants.strings.ValueKey;
import ballerina.lang_0046array._0.array;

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

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Steps one agent run: reason asks the agent for its next move, act carries it out, update records
 * the executed step in the run's progress. Iterating it yields one outcome per step until the
 * agent answers or fails.
 */
public class $Executor extends AbstractObjectValue implements BObject {

    /**
     * Field keys that must equal the case labels of the get and set switches.
     */
    private static final BString $key$isCompleted = StringUtils.fromString("isCompleted");
    private static final BString $key$agent = StringUtils.fromString("agent");
    private static final BString $key$progress = StringUtils.fromString("progress");

    /**
     * isCompleted starts false in init and is set to true in only two places in this class: act,
     * for a final reply, and next, for a failed model call.
     */
    boolean isCompleted;
    BString sessionId;
    BObject agent;
    MapValue progress;
    Object agentId;

    public ReentrantLock $lock = new ReentrantLock();

    public $Executor(Type type) {
        super(type);
    }

    /**
     * Constructor hook that routes through call to init.
     */
    public Object $init$(Strand __strand, BObject agent, BString sessionId, MapValue progress) {
        return this.call(__strand, "init", new Object[]{agent, sessionId, progress});
    }

    public Object init(Strand __strand, BObject agent, BString sessionId, MapValue progress) {
        // A run always starts incomplete, and agentId is set to nil.
        this.setOnInitialization($key$isCompleted, false);
        this.setOnInitialization(SessionIdKey.value, sessionId);
        this.setOnInitialization($key$agent, agent);
        this.setOnInitialization($key$progress, progress);
        this.setOnInitialization(utils.$key$agentId, null);
        return null;
    }

    public Object hasNext(Strand __strand) {
        // hasNext only negates the flag; it makes no model call.
        return !TypeChecker.anyToBoolean(this.get($key$isCompleted));
    }

    /**
     * The agent's next move for the current progress; the messages sent are kept as the
     * progress's history.
     */
    public Object reason(Strand __strand) {
        BObject agentObj = (BObject) this.get($key$agent);
        MapValueImpl progressMap = (MapValueImpl) this.get($key$progress);
        // Passes the progress map and the stored session id; an ErrorValue thrown here is caught
        // by next.
        return agentObj.call(__strand, "selectNextTool", new Object[]{progressMap, this.get(SessionIdKey.value)});
    }

    /**
     * Carries out the agent's move. A reply without a tool call completes the run and is returned;
     * a tool call is checked with the agent's credential and token cache, executed through the
     * agent's tool store with the run's context, and comes back as an ExecutionResult whose
     * observation is the tool's output or error; a reply that cannot be read becomes an
     * ExecutionError whose observation tells the model what went wrong.
     */
    public Object act(Strand __strand, Object llmResponse) {
        BObject agentObj = (BObject) this.get($key$agent);
        Object parsed = agentObj.call(__strand, "parseLlmResponse", new Object[]{llmResponse});
        // A parse failure does not complete the run. The ExecutionError comes back as an ordinary
        // outcome, and its observation holds the full error message text, which can be recorded as
        // a step for the next request.
        if (parsed instanceof BError) {
            MapValueImpl executionError = utils.record("ExecutionError");
            executionError.put(utils.$key$llmResponse, llmResponse);
            executionError.put(utils.$key$error, parsed);
            executionError.put(OBSERVATION_KEY.value, StringUtils.fromString(utils.fullErrorMessage(parsed)));
            return executionError;
        }
        MapValueImpl response = (MapValueImpl) parsed;
        // The run ends only for a reply that has content and no action name; a reply with both, or
        // with neither, goes down the tool-call path.
        if (response.get(ContentKey.value) != null && response.get(ACTION_NAME_KEY.value) == null) {
            this.set($key$isCompleted, true);
            return response;
        }
        MapValueImpl progressMap = (MapValueImpl) this.get($key$progress);
        BObject toolStore = (BObject) agentObj.get(utils.$key$toolStore);
        BObject context = (BObject) progressMap.get(utils.$key$context);
        Object output;
        try {
            // validateTool receives the agent's credential, the shared token cache, the run
            // context, the tool store's tools map and whether the named action is an MCP tool. A
            // nil result lets the tool execute; any non-nil result is used as the output and the
            // tool is not run.
            output = tool.validateTool(__strand, response, agentObj.get(StringUtils.fromString("agentCredential")),
                    (BObject) agentObj.get(utils.$key$tokenManager), context,
                    (MapValueImpl) toolStore.get(utils.$key$tools), TypeChecker.anyToBoolean(toolStore.call(__strand,
                    "isMcpTool", new Object[]{response.get(ACTION_NAME_KEY.value)})));
            if (output == null) {
                output = toolStore.call(__strand, "execute", new Object[]{response, context});
            }
        } catch (ErrorValue e) {
            output = e;
        }
        // The observation is the error itself or the output's value field; for example, an output
        // of {value: 42} gives an observation of 42.
        Object observation = output instanceof BError ? output : ((MapValueImpl) output).get(ValueKey.s);
        MapValueImpl result = utils.record("ExecutionResult");
        result.put(utils.$key$tool, response);
        result.put(OBSERVATION_KEY.value, observation);
        return result;
    }

    /**
     * Records an executed step: it is appended to the progress's steps, which the next request
     * carries.
     */
    public Object update(Strand __strand, MapValue step) {
        MapValueImpl progressMap = (MapValueImpl) this.get($key$progress);
        // The steps array is pushed in place. The progress map is the same instance that reason
        // hands to the agent, so the next reason call sees the new step.
        ArrayValue steps = (ArrayValue) progressMap.get(utils.$key$executionSteps);
        // push takes the values to add as an array, so the step is wrapped in a one-element
        // ExecutionStepArray.
        array.push(__strand, steps, utils.newArray(ExecutionStepArray.arrayType, List.of(step)));
        return null;
    }

    public Object iterator(Strand __strand) {
        // Returns itself, so iteration shares isCompleted with direct next calls and a completed
        // executor cannot restart.
        return this;
    }

    /**
     * The next outcome as {value: outcome}, or nil once the run is complete. A failed model call
     * completes the run and is the last outcome.
     */
    public Object next(Strand __strand) {
        // After completion no model call is made and nil ends the iteration.
        if (!TypeChecker.anyToBoolean(hasNext(__strand))) {
            return null;
        }
        Object llmResponse;
        // A thrown ErrorValue from reason is caught and treated like a returned error.
        try {
            llmResponse = reason(__strand);
        } catch (ErrorValue e) {
            llmResponse = e;
        }
        Object outcome;
        // A model failure completes the run and becomes the final outcome; act is not called for
        // it.
        if (llmResponse instanceof BError) {
            this.set($key$isCompleted, true);
            outcome = llmResponse;
        } else {
            outcome = act(__strand, llmResponse);
        }
        // Each outcome is wrapped in a record whose single value field holds it, the {value: ...}
        // shape an iterator's next returns.
        MapValueImpl nextValue = utils.record("record {| (ballerina/ai:1.11.2:ExecutionResult|ballerina/ai:1.11.2:LlmChatResponse"
                + "|ballerina/ai:1.11.2:ExecutionError|ballerina/ai:1.11.2:Error) value; |}");
        nextValue.put(ValueKey.s, outcome);
        return nextValue;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Unknown method names throw an ErrorValue.
        switch (methodName) {
            case "$init$":
                return $init$(strand, (BObject) args[0], (BString) args[1], (MapValue) args[2]);
            case "init":
                return init(strand, (BObject) args[0], (BString) args[1], (MapValue) args[2]);
            case "hasNext":
                return hasNext(strand);
            case "reason":
                return reason(strand);
            case "act":
                return act(strand, args[0]);
            case "update":
                return update(strand, (MapValue) args[0]);
            case "iterator":
                return iterator(strand);
            case "next":
                return next(strand);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "isCompleted":
                return this.isCompleted;
            case "sessionId":
                return this.sessionId;
            case "agent":
                return this.agent;
            case "progress":
                return this.progress;
            case "agentId":
                return this.agentId;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Public writes go through checkFieldUpdate; init uses setOnInitialization and skips it.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "isCompleted":
                // isCompleted is converted with anyToBoolean; the other fields are cast or stored
                // as given.
                this.isCompleted = TypeChecker.anyToBoolean(value);
                return;
            case "sessionId":
                this.sessionId = (BString) value;
                return;
            case "agent":
                this.agent = (BObject) value;
                return;
            case "progress":
                this.progress = (MapValue) value;
                return;
            case "agentId":
                this.agentId = value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Writes a field through the set switch without checkFieldUpdate.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
