/*
 * Holds one static descriptor for a parameterless AI-module function, with no rest parameter,
 * whose return type is the Context object type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $executeTool_context {

    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, Context.get(), 32, "$executeTool_context");
}
