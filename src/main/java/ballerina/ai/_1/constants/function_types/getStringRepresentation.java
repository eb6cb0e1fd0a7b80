/*
 * Function type for a function whose only argument is a typedesc of JSON and whose result is a
 * string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class getStringRepresentation {
public static FunctionType v;
static{
	// The parameter type is a new BTypedescType wrapping TYPE_JSON, so the argument is a type
	// descriptor whose described type is JSON, not a JSON value.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("fieldType", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON))}, 
		null,
		PredefinedTypes.TYPE_STRING,
		536870944,
		"getStringRepresentation"
		
	);

}
}
