/*
 * Builds the function type for $run_context, which takes no parameters and returns the Context
 * object type, under AiModule.aiModule; it uses the same flag value as the module functions, not
 * the one the lambda types use.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $run_context {
    public static FunctionType v;

    static {
        // Empty array: no parameters.
        Parameter[] $run_contextClassFieldMethodsRefParams = new Parameter[0];
        v = new BFunctionType(AiModule.aiModule, $run_contextClassFieldMethodsRefParams,
                null,
                Context.get(), 32, "$run_context");
    }
}
