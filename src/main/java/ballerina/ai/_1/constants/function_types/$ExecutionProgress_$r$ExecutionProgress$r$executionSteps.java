/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type is the array type ExecutionStepArray.t.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ExecutionStepArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ExecutionProgress_$r$ExecutionProgress$r$executionSteps {
    /**
     * Reads the static field ExecutionStepArray.t directly instead of calling a get() method,
     * once, at class initialization.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ExecutionStepArray.t, 32L, "$ExecutionProgress_$r$ExecutionProgress$r$executionSteps");
}
