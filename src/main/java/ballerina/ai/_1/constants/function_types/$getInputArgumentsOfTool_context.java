/*
 * Defines one shared function type with no parameters whose return type is the Context object type
 * from Context.get(), under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.types.object_types.Context;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $getInputArgumentsOfTool_context {

	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, Context.get(), 32L, "$getInputArgumentsOfTool_context");
}
