/*
 * Builds a parameterless function type in the ai module when the class loads, returning the object
 * type from Context.get(), and keeps it in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $BaseAgent_BaseAgent_run_context {
    public static FunctionType v;

    static {
        v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, Context.get(), 32, "$BaseAgent_BaseAgent_run_context");
    }
}
