/*
 * Builds the function type for $run_sessionId, which takes no parameters and returns a string
 * under AiModule.aiModule, built the same way as $run_executionId.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $run_sessionId {
    public static FunctionType v;

    static {
        // The empty parameter array means the function takes no arguments.
        Parameter[] $run_sessionIdClassFieldMethodsRefParams = new Parameter[0];
        v = new BFunctionType(AiModule.aiModule, $run_sessionIdClassFieldMethodsRefParams,
                null,
                PredefinedTypes.TYPE_STRING, 32, "$run_sessionId");
    }
}
