/*
 * Defines one shared function type with no parameters whose return type is the union from
 * OptionalAgentIdAuthConfig.get(), attached to the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.OptionalAgentIdAuthConfig;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $getPermittedMcpToolConfigs_auth {

	/**
	 * Built at class load.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, OptionalAgentIdAuthConfig.get(), 32L, "$getPermittedMcpToolConfigs_auth");
}
