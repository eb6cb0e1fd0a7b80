/*
 * Function type for a function that takes a timestamp given as a UTC value or a string and returns
 * a UTC value or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.UtcOrStringUnion;
import ballerina.ai.constants.union_types.UtcOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getUtcTime {
public static FunctionType v;
static{
	// Both the input and the output are unions, each resolved through its own class's get().
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("timestamp", false, null, UtcOrStringUnion.get())}, 
		null,
		UtcOrErrorUnion.get(),
		536870944,
		"getUtcTime"
		
	);

}
}
