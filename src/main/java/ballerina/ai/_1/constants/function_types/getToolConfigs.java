/*
 * Function type for a function that takes an array of function tools and returns an array of tool
 * configs.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.FunctionToolArrayType;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getToolConfigs {
public static FunctionType v;
static{
	// The return type is a plain array type with no error member.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("tools", false, null, FunctionToolArrayType.type)}, 
		null,
		ToolConfigArray.arrayType,
		536870944,
		"getToolConfigs"
		
	);

}
}
