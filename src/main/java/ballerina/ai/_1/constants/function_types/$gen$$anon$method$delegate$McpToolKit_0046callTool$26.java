/*
 * Builds the function type for an AI-module delegate whose single parameter, params, has the mcp
 * module's CallToolParams type and whose result is CallToolResultOrError.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CallToolResultOrError;
import ballerina.mcp._1.constants.type_ref_types.CallToolParams;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$anon$method$delegate$McpToolKit_0046callTool$26 {

	/**
	 * Assigned only in the static block below.
	 */
	public static FunctionType v;

	static {
		Module module = AiModule.aiModule;
		Parameter[] params = new Parameter[1];
		// The parameter type comes from the mcp package, but the owning module passed to the
		// constructor stays AiModule.aiModule.
		params[0] = new Parameter("params", false, null, CallToolParams.get());
		v = new BFunctionType(module, params, null, CallToolResultOrError.get(), 32L,
				"$gen$$anon$method$delegate$McpToolKit&0046callTool$26");
	}
}
