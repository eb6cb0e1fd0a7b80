package ballerina.ai._1;

import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SessionIdKey;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.MaxIterationExceededError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.List;

/**
 * Module functions of agent: the system prompt text, the answer of a finished run, the error of
 * a run that did not answer, and the defaults of Agent.run and Agent.runInternal.
 */
public class agent {

    public static final long DEFAULT_MINIMUM_MAX_ITERATIONS = 10L;

    private static final BString $key$instructions = StringUtils.fromString("instructions");

    private agent() {
    }

    /**
     * The system prompt the model receives: the agent's role, then its instructions.
     */
    public static BString getFomatedSystemPrompt(Strand __strand, MapValueImpl systemPrompt) {
        // Both parts are trimmed, so a role of " Helper " gives "# Role\nHelper\n\n#
        // Instructions\n" followed by the instructions.
        String role = utils.display(systemPrompt.get(RoleConstant.s)).trim();
        String instructions = utils.display(systemPrompt.get($key$instructions)).trim();
        return StringUtils.fromString("# Role\n" + role + "\n\n# Instructions\n" + instructions);
    }

    /**
     * The run's answer, or the error that explains why there is none.
     */
    public static Object getAnswer(Strand __strand, MapValueImpl executionTrace, long maxIter) {
        Object answer = executionTrace.get(agent_utils.$key$answer);
        // Only a string counts as an answer; a trace without one always ends in an error.
        if (answer instanceof BString) {
            return answer;
        }
        return constructError(__strand, (ArrayValue) executionTrace.get(agent_utils.$key$steps), maxIter);
    }

    /**
     * The error of a run without an answer: the failure that ended it (as the cause), or
     * MaxIterationExceededError carrying the steps when the iteration limit was reached.
     */
    public static BError constructError(Strand __strand, ArrayValue steps, long maxIter) {
        List<Object> stepList = utils.toList(__strand, steps);
        Object last = stepList.isEmpty() ? null : stepList.get(stepList.size() - 1);
        // A failed last step takes precedence over the iteration limit, and its error becomes the
        // cause.
        if (last instanceof BError) {
            return utils.createError(Error.get(), "Unable to obtain a valid answer from the agent: "
                    + utils.errorMessage(last), (BError) last);
        }
        // The loop adds one step per iteration, so maxIter 5 with five steps and no answer means
        // the limit was hit. An empty step list reaches this only when maxIter is 0 or less.
        if (stepList.size() >= maxIter) {
            MapValueImpl details = utils.anyOrErrorMap();
            details.put(agent_utils.$key$steps, steps);
            return utils.createError(MaxIterationExceededError.get(),
                    "Maximum iteration limit exceeded while processing the query.", null, details);
        }
        // Here the run stopped before the limit and its last step did not fail.
        return utils.createError(Error.get(), "Unable to obtain a valid answer from the agent", null);
    }

    public static BString $Agent_Agent_run_sessionId(Strand __strand, BString query) {
        return SessionIdKey.value;
    }

    public static BObject $Agent_Agent_run_context(Strand __strand, BString query, BString sessionId) {
        // Each call without a context gets a new one, so runs share no context by default.
        return tool.newContext(__strand);
    }

    /** The default result type of Agent.run: the answer as a string. */
    public static TypedescValue $Agent_Agent_run_td(Strand __strand, BString query, BString sessionId,
                                                    BObject context) {
        return new TypedescValueImpl(PredefinedTypes.TYPE_STRING);
    }

    public static BString $Agent_Agent_runInternal_sessionId(Strand __strand, BString query) {
        return SessionIdKey.value;
    }

    public static BObject $Agent_Agent_runInternal_context(Strand __strand, BString query, BString sessionId) {
        return tool.newContext(__strand);
    }

    public static boolean $Agent_Agent_runInternal_withTrace(Strand __strand, BString query, BString sessionId,
                                                             BObject context) {
        // Traces are off unless the caller asks for them.
        return false;
    }
}
