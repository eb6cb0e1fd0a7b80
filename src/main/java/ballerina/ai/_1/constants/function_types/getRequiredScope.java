/*
 * Function type for a function that accepts a string array or nil as scopes and declares a string
 * array as its result.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringArrayOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getRequiredScope {
public static FunctionType v;
static{
	// The result type is taken from the static StringArray.arrayType field rather than being built
	// here.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("scopes", false, null, StringArrayOrNullUnion.get())}, 
		null,
		StringArray.arrayType,
		536870944,
		"getRequiredScope"
		
	);

}
}
