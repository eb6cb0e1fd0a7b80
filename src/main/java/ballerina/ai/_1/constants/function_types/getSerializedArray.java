/*
 * Function type for a function that takes a name string and an anydata array, plus an optional
 * style string and explode flag, and returns a string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getSerializedArray {
public static FunctionType v;
static{
	// style and explode are defaultable, each naming its own default-value function, so a call
	// must supply arrayName and anyArray and may leave out the last two.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("arrayName", false, null, PredefinedTypes.TYPE_STRING), new Parameter("anyArray", false, null, AnydataArray.arrayType), new Parameter("style", true, "$getSerializedArray_style", PredefinedTypes.TYPE_STRING), new Parameter("explode", true, "$getSerializedArray_explode", PredefinedTypes.TYPE_BOOLEAN)}, 
		null,
		PredefinedTypes.TYPE_STRING,
		536870944,
		"getSerializedArray"
		
	);

}
}
