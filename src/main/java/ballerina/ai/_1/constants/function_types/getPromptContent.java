/*
 * Holds the function type for a one-parameter function that maps content given as a string or
 * readonly tuple to a string or readonly prompt result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrPromptReadonlyType;
import ballerina.ai.constants.union_types.StringOrReadonlyTuple;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getPromptContent {
/**
 * Set once by the static block below when the class is first initialized.
 */
public static FunctionType v;
static{
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("content", false, null, StringOrReadonlyTuple.get())}, 
		null,
		StringOrPromptReadonlyType.get(),
		536870944,
		"getPromptContent"
		
	);

}
}
