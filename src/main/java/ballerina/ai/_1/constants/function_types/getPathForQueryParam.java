/*
 * Builds the runtime function type for a function that takes a map of anydata values and an
 * optional map of query-parameter encodings and returns a string, then publishes it in a static
 * field.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.QueryParamEncoding;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class getPathForQueryParam {
public static FunctionType v;
static{
	// The second Parameter is flagged defaultable and names the function that supplies its default
	// value. The null rest type means the function takes no extra arguments.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("queryParam", false, null, new BMapType(PredefinedTypes.TYPE_ANYDATA, false)), new Parameter("encodingMap", true, "$getPathForQueryParam_encodingMap", new BMapType(QueryParamEncoding.get(), false))}, 
		null,
		PredefinedTypes.TYPE_STRING,
		536870944,
		"getPathForQueryParam"
		
	);

}
}
