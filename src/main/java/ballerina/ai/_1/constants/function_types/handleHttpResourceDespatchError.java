/*
 * Function type for a function that takes any error and returns this module's own Error type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class handleHttpResourceDespatchError {
public static FunctionType v;
static{
	// The Error class is fully qualified because an unqualified Error in Java would resolve to
	// java.lang.Error, as it is not imported here.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("e", false, null, PredefinedTypes.TYPE_ERROR)}, 
		null,
		ballerina.ai._1.constants.type_ref_types.Error.get(),
		536870944,
		"handleHttpResourceDespatchError"
		
	);

}
}
