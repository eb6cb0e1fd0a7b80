/*
 * Function type for a function that takes a trace record and returns a string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.Trace;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getUserQuery {
public static FunctionType v;
static{
	// One required parameter and no rest type; the string result comes from the predefined types.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("trace", false, null, Trace.get())}, 
		null,
		PredefinedTypes.TYPE_STRING,
		536870944,
		"getUserQuery"
		
	);

}
}
