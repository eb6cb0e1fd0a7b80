/*
 * Wraps a function-calling agent as a runtime object. init reads an AgentConfiguration map and
 * builds the inner agent with a fresh token cache and a memory, then stores the settings it
 * derived as fields. Each run or runInternal call reads those fields back through get and passes
 * the query, the formatted system prompt, the iteration limit and the verbose flag to the inner
 * agent's run. It then turns the execution trace that comes back into either a bare answer or a
 * Trace record. call is the by-name entry point for every method and fills omitted trailing
 * arguments from default-value functions. init must finish before any run, since runInternal casts
 * the fields that init sets.
 */
package ballerina.ai._1.values;

import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.ModelKey;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.agent;
import ballerina.ai._1.agent_utils;
import ballerina.ai._1.function_call_agent;
import ballerina.ai._1.types.object_types.FunctionCallAgent;
import ballerina.ai._1.utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.api.values.BTypedesc;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The public agent: built from an AgentConfiguration, it answers queries by running a
 * function-calling agent with its system prompt, tools, memory and iteration limit.
 */
public class $Agent extends AbstractObjectValue implements BObject {

    /**
     * Field keys used with get, set and setOnInitialization; each string must equal a case label
     * in the get and set switches, or those calls throw "No such field".
     */
    private static final BString $key$functionCallAgent = StringUtils.fromString("functionCallAgent");
    private static final BString $key$maxIter = StringUtils.fromString("maxIter");
    private static final BString $key$systemPrompt = StringUtils.fromString("systemPrompt");
    private static final BString $key$verbose = StringUtils.fromString("verbose");
    private static final BString $key$uniqueId = StringUtils.fromString("uniqueId");
    private static final BString $key$toolSchemas = StringUtils.fromString("toolSchemas");
    private static final BString $key$credential = StringUtils.fromString("credential");

    /**
     * Backing fields, written only through the set switch; after init, agentId is nil and
     * tokenManager is the same cache instance the inner agent was initialised with.
     */
    BObject functionCallAgent;
    long maxIter;
    MapValue systemPrompt;
    boolean verbose;
    BString uniqueId;
    ArrayValue toolSchemas;
    BObject tokenManager;
    Object agentId;

    public ReentrantLock $lock = new ReentrantLock();

    public $Agent(Type type) {
        super(type);
    }

    /**
     * Runtime constructor hook: routes through call so init runs via the same by-name dispatch as
     * every other method, and passes back init's result, nil or an error.
     */
    public Object $init$(Strand __strand, MapValue config) {
        return this.call(__strand, "init", new Object[]{config});
    }

    /**
     * Sets the agent up from its configuration. maxIter is the given number (at least 1) or, for
     * INFER_TOOL_COUNT, the number of tools with a floor of DEFAULT_MINIMUM_MAX_ITERATIONS. An
     * absent memory gets the default short-term memory; a nil one makes the agent stateless.
     */
    public Object init(Strand __strand, MapValue config) {
        MapValueImpl configuration = (MapValueImpl) config;
        ArrayValue tools = (ArrayValue) configuration.get(utils.$key$tools);
        Object maxIterValue = configuration.get($key$maxIter);
        long iterations;
        // An integer maxIter is used as given; any other value, such as the INFER_TOOL_COUNT
        // marker, falls to the tool count. Example: with 7 tools and a default minimum below 7 the
        // limit is 7, while with no tools it is the minimum.
        if (maxIterValue instanceof Long || maxIterValue instanceof Integer) {
            iterations = ((Number) maxIterValue).longValue();
        } else {
            // A missing tools entry counts as zero tools, so the limit becomes the default
            // minimum.
            long toolCount = tools == null ? 0 : utils.toList(__strand, tools).size();
            iterations = Math.max(agent.DEFAULT_MINIMUM_MAX_ITERATIONS, toolCount);
        }
        BObject model = (BObject) configuration.get(ModelKey.value);
        // An absent credential key and a nil credential both pass null onward.
        Object credential = configuration.containsKey($key$credential) ? configuration.get($key$credential) : null;
        Object memory;
        // Presence of the key decides, not its value: a memory key that holds nil is passed on as
        // nil rather than replaced by the default.
        if (configuration.containsKey(utils.$key$memory)) {
            memory = configuration.get(utils.$key$memory);
        } else {
            memory = function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_memory(__strand, model, tools, null,
                    credential);
            // A failure building the default memory is returned before any field is set, so the
            // object stays uninitialised.
            if (memory instanceof BError) {
                return memory;
            }
        }
        Object strategy = configuration.get(utils.$key$toolLoadingStrategy);
        $FunctionCallAgent inner = new $FunctionCallAgent(FunctionCallAgent.get());
        // Each agent gets its own cache; the same instance is stored as tokenManager and passed to
        // the inner agent's init, so both hold one cache.
        BObject tokenManager = new ballerina.cache._3.values.$Cache(ballerina.cache._3.types.object_types.Cache.get());
        tokenManager.call(__strand, "$init$", (Object) null);
        // The argument order must match the inner agent's $init$ parameters: model, tools, token
        // cache, credential, memory, tool-loading strategy.
        Object initResult = inner.call(__strand, "$init$",
                new Object[]{model, tools, tokenManager, credential, memory, strategy});
        // As with memory, an inner init error is returned before any field of this object is
        // written.
        if (initResult instanceof BError) {
            return initResult;
        }
        Object verboseValue = configuration.get($key$verbose);
        // Fields are written through setOnInitialization, which bypasses the checkFieldUpdate step
        // that the public set performs.
        this.setOnInitialization($key$functionCallAgent, inner);
        this.setOnInitialization($key$maxIter, iterations);
        this.setOnInitialization($key$systemPrompt, configuration.get($key$systemPrompt));
        // A missing verbose entry means false.
        this.setOnInitialization($key$verbose, verboseValue != null && TypeChecker.anyToBoolean(verboseValue));
        // A new random id for each agent instance, separate from the per-run execution id made in
        // runInternal.
        this.setOnInitialization($key$uniqueId, StringUtils.fromString(UUID.randomUUID().toString()));
        // Tool schemas are read once here from the finished inner agent and reused in every Trace.
        this.setOnInitialization($key$toolSchemas, agent_utils.getTools(__strand, inner));
        this.setOnInitialization(utils.$key$tokenManager, tokenManager);
        this.setOnInitialization(utils.$key$agentId, null);
        return null;
    }

    /**
     * Answers the query: the answer text, or the whole Trace when td asks for it.
     */
    public Object run(Strand __strand, BString query, BString sessionId, BObject context, Object td) {
        boolean withTrace = false;
        // Only a typedesc can ask for a trace. The described type is passed through utils.referred
        // before its tag is checked: a string type gives false and the plain answer, and any other
        // non-nil type gives true.
        if (td instanceof BTypedesc) {
            Type described = utils.referred(((BTypedesc) td).getDescribingType());
            withTrace = described != null && described.getTag() != TypeTags.STRING;
        }
        return runInternal(__strand, query, sessionId, context, withTrace);
    }

    /**
     * One run under a fresh execution id. Without a trace the result is the answer or the error;
     * with one it is the Trace, whose output is the answer message or the error.
     */
    public Object runInternal(Strand __strand, BString query, BString sessionId, BObject context, boolean withTrace) {
        // Fresh for each call; it goes to the inner run and becomes the Trace id, so a trace can
        // be matched to its execution.
        BString executionId = StringUtils.fromString(UUID.randomUUID().toString());
        // The start time is taken before the inner run so that the Trace spans the whole
        // execution.
        Object startTime = agent_utils.utcNow(__strand);
        BObject inner = (BObject) this.get($key$functionCallAgent);
        long iterations = TypeChecker.anyToInt(this.get($key$maxIter));
        // The system prompt is formatted again on every run from the stored systemPrompt map.
        BString instruction = agent.getFomatedSystemPrompt(__strand, (MapValueImpl) this.get($key$systemPrompt));
        Object executed;
        // An ErrorValue thrown by the inner run is caught and then handled like a returned error.
        try {
            executed = inner.call(__strand, "run", new Object[]{query, instruction, iterations,
                    TypeChecker.anyToBoolean(this.get($key$verbose)), sessionId, context, executionId});
        } catch (ErrorValue e) {
            executed = e;
        }
        // An error from the inner run is returned at once, before any Trace is built; only an
        // error coming from getAnswer reaches the Trace output.
        if (executed instanceof BError) {
            return executed;
        }
        MapValueImpl executionTrace = (MapValueImpl) executed;
        // The answer is derived from the execution trace and the iteration limit; it may be an
        // error, which the Trace branch below stores as the output unchanged.
        Object answer = agent.getAnswer(__strand, executionTrace, iterations);
        if (!withTrace) {
            return answer;
        }
        // The end time is taken after the answer has been extracted.
        Object endTime = agent_utils.utcNow(__strand);
        MapValueImpl trace = utils.record("Trace");
        trace.put(utils.$key$id, executionId);
        // The user message is rebuilt from the query with the user role, and the answer text is
        // wrapped as an assistant message.
        trace.put(utils.$key$userMessage, agent_utils.chatMessage("ChatUserMessage", UserRoleConstant.value, query));
        trace.put(utils.$key$iterations, executionTrace.get(utils.$key$iterations));
        trace.put(utils.$key$output, answer instanceof BError ? answer
                : agent_utils.chatMessage("ChatAssistantMessage", AssistantRole.value, answer));
        // These are the schemas captured at init; they are not read again from the inner agent.
        trace.put(utils.$key$tools, this.get($key$toolSchemas));
        trace.put(utils.$key$toolCalls, executionTrace.get(utils.$key$toolCalls));
        trace.put(utils.$key$startTime, startTime);
        trace.put(utils.$key$endTime, endTime);
        return trace;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return $init$(strand, (MapValue) args[0]);
            case "init":
                return init(strand, (MapValue) args[0]);
            case "run": {
                BString query = (BString) args[0];
                // An omitted or nil trailing argument is filled from its default function, and
                // each default function gets the arguments resolved before it. So run(q) gets a
                // default sessionId computed from q, then a default context from q and that
                // sessionId, then a default td.
                BString sessionId = args.length > 1 && args[1] != null ? (BString) args[1]
                        : agent.$Agent_Agent_run_sessionId(strand, query);
                BObject context = args.length > 2 && args[2] != null ? (BObject) args[2]
                        : agent.$Agent_Agent_run_context(strand, query, sessionId);
                Object td = args.length > 3 && args[3] != null ? args[3]
                        : agent.$Agent_Agent_run_td(strand, query, sessionId, context);
                return run(strand, query, sessionId, context, td);
            }
            case "runInternal": {
                BString query = (BString) args[0];
                BString sessionId = args.length > 1 && args[1] != null ? (BString) args[1]
                        : agent.$Agent_Agent_runInternal_sessionId(strand, query);
                BObject context = args.length > 2 && args[2] != null ? (BObject) args[2]
                        : agent.$Agent_Agent_runInternal_context(strand, query, sessionId);
                // A supplied withTrace value is converted with anyToBoolean rather than cast.
                boolean withTrace = args.length > 3 && args[3] != null ? TypeChecker.anyToBoolean(args[3])
                        : agent.$Agent_Agent_runInternal_withTrace(strand, query, sessionId, context);
                return runInternal(strand, query, sessionId, context, withTrace);
            }
            default:
                break;
        }
        // Unknown method names throw an ErrorValue rather than returning an error value.
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        // Both get overloads share one string switch; an unknown name throws.
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "functionCallAgent":
                return this.functionCallAgent;
            case "maxIter":
                return this.maxIter;
            case "systemPrompt":
                return this.systemPrompt;
            case "verbose":
                return this.verbose;
            case "uniqueId":
                return this.uniqueId;
            case "toolSchemas":
                return this.toolSchemas;
            case "tokenManager":
                return this.tokenManager;
            case "agentId":
                return this.agentId;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Public writes run checkFieldUpdate first; only setOnInitialization skips that check.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "functionCallAgent":
                this.functionCallAgent = (BObject) value;
                return;
            case "maxIter":
                // Numeric and boolean fields are converted with TypeChecker helpers rather than
                // cast; the other fields are cast directly.
                this.maxIter = TypeChecker.anyToInt(value);
                return;
            case "systemPrompt":
                this.systemPrompt = (MapValue) value;
                return;
            case "verbose":
                this.verbose = TypeChecker.anyToBoolean(value);
                return;
            case "uniqueId":
                this.uniqueId = (BString) value;
                return;
            case "toolSchemas":
                this.toolSchemas = (ArrayValue) value;
                return;
            case "tokenManager":
                this.tokenManager = (BObject) value;
                return;
            case "agentId":
                this.agentId = value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Used by init to write fields without the checkFieldUpdate step.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
