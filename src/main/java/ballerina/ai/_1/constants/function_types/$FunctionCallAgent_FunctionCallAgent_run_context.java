/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. It returns
 * the Context object type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $FunctionCallAgent_FunctionCallAgent_run_context {
    /**
     * Context.get() is resolved once, when this class initializes, and the result is kept in v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, Context.get(), 32L, "$FunctionCallAgent_FunctionCallAgent_run_context");
}
