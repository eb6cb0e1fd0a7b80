/*
 * Declares the runtime function type for a function that takes an error and two strings (a tool id
 * and a function name) and returns a string or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrErrorType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getRepairMessage {
public static FunctionType v;
static{
	// All three parameters are required, so none of them names a default-value function.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("e", false, null, PredefinedTypes.TYPE_ERROR), new Parameter("toolId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("functionName", false, null, PredefinedTypes.TYPE_STRING)}, 
		null,
		StringOrErrorType.get(),
		536870944,
		"getRepairMessage"
		
	);

}
}
