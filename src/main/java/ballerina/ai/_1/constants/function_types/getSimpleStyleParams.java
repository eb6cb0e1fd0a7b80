/*
 * Function type for a function that takes a string key and a JSON parameter value and returns a
 * string or a serialization error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrSerializationErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getSimpleStyleParams {
public static FunctionType v;
static{
	// Both parameters are required, and the result type comes from the union class's get().
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("parameterValue", false, null, PredefinedTypes.TYPE_JSON)}, 
		null,
		StringOrSerializationErrorUnion.get(),
		536870944,
		"getSimpleStyleParams"
		
	);

}
}
