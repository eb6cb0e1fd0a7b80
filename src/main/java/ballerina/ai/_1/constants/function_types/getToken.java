/*
 * Function type for a seven-parameter function that takes a code, a client id, a redirect URI, an
 * agent id, optional PKCE data, an HTTP client and an optional client secret, and returns a token
 * or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.PkceOrNullUnion;
import ballerina.ai.constants.union_types.ErrorOrTokenUnion;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getToken {
public static FunctionType v;
static{
	// Only clientSecret, the last entry, is defaultable, and it may be a string or nil. pkce has
	// no default, so callers must pass it even when its value is nil.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("code", false, null, PredefinedTypes.TYPE_STRING), new Parameter("clientId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("redirectUri", false, null, PredefinedTypes.TYPE_STRING), new Parameter("agentId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("pkce", false, null, PkceOrNullUnion.get()), new Parameter("httpclient", false, null, Client.get()), new Parameter("clientSecret", true, "$getToken_clientSecret", StringOrNullType.get())}, 
		null,
		ErrorOrTokenUnion.get(),
		536870944,
		"getToken"
		
	);

}
}
