/*
 * Function type for a function that takes an agent credential, an agent-id auth config, a cache
 * used as token manager, a tool name and a context, and returns a token, a scope error or nil.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.AgentIdAuthConfig;
import ballerina.ai._1.constants.type_ref_types.Credential;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TokenOrScopeErrorOrNullUnion;
import ballerina.ai._1.types.object_types.Context;
import ballerina.cache._3.types.object_types.Cache;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getToolScopes {
public static FunctionType v;
static{
	// All five parameters are required and positional in the order listed. Their types come from
	// this module's records, the cache module's Cache object and the Context object.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("agentCredential", false, null, Credential.get()), new Parameter("agentIdAuthConfig", false, null, AgentIdAuthConfig.get()), new Parameter("tokenManager", false, null, Cache.get()), new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING), new Parameter("context", false, null, Context.get())}, 
		null,
		TokenOrScopeErrorOrNullUnion.get(),
		536870944,
		"getToolScopes"
		
	);

}
}
