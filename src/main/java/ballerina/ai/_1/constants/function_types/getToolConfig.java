/*
 * Function type for a function that takes one function tool and returns a tool config or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ToolConfigOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getToolConfig {
public static FunctionType v;
static{
	// The single parameter is required, and FunctionTool.get() supplies its type reference.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("tool", false, null, FunctionTool.get())}, 
		null,
		ToolConfigOrErrorUnion.get(),
		536870944,
		"getToolConfig"
		
	);

}
}
