/*
 * Function type for a function that takes an agent object and returns an array of tools.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ToolArrayType;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.object_types.Agent;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getTools {
public static FunctionType v;
static{
	// The return type is the shared ToolArrayType.type array type.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("agent", false, null, Agent.get())}, 
		null,
		ToolArrayType.type,
		536870944,
		"getTools"
		
	);

}
}
