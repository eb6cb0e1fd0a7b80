package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the default-value function $ExecutionProgress_$r$ExecutionProgress$r$executionSteps as a function value, created once at class load.
 */
public class ExecutionProgressExecutionSteps {
    /**
     * Created once when the class initializes. The .v constant is read at that moment, so later
     * changes to it are not seen.
     */
    public static FPValue value = new FPValue(AiLambdas::$ExecutionProgress_$r$ExecutionProgress$r$executionSteps$lambda92$,
            ballerina.ai._1.constants.function_types.$ExecutionProgress_$r$ExecutionProgress$r$executionSteps.v,
            null,
            true);

    private ExecutionProgressExecutionSteps() {
    }
}
