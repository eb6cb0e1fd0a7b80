/*
 * Function type for a function that takes a parent name string and an array of anonymous records,
 * plus optional style and explode arguments, and returns a string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.AnonRecordArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getSerializedRecordArray {
public static FunctionType v;
static{
	// Only the last two Parameters are defaultable, so parent and value must always be supplied.
	// Each default names its own function, "$getSerializedRecordArray_style" and
	// "$getSerializedRecordArray_explode".
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("parent", false, null, PredefinedTypes.TYPE_STRING), new Parameter("value", false, null, AnonRecordArray.arrayType), new Parameter("style", true, "$getSerializedRecordArray_style", PredefinedTypes.TYPE_STRING), new Parameter("explode", true, "$getSerializedRecordArray_explode", PredefinedTypes.TYPE_BOOLEAN)}, 
		null,
		PredefinedTypes.TYPE_STRING,
		536870944,
		"getSerializedRecordArray"
		
	);

}
}
