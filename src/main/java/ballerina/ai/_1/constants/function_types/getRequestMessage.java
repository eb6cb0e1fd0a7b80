/*
 * Records the function type for a function that takes an optional media-type string and an HTTP
 * input record and yields JSON, XML or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.HttpInput;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonXmlErrorUnion;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getRequestMessage {
public static FunctionType v;
static{
	// The order of the Parameter entries fixes the positional order: mediaType comes first, then
	// httpInput.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("mediaType", false, null, StringOrNullType.get()), new Parameter("httpInput", false, null, HttpInput.get())}, 
		null,
		JsonXmlErrorUnion.get(),
		536870944,
		"getRequestMessage"
		
	);

}
}
