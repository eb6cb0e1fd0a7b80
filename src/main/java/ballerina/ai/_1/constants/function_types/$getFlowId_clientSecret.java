/*
 * Defines one shared function type with no parameters whose return type is StringOrNullType.get(),
 * under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $getFlowId_clientSecret {

	/**
	 * Matches $getToken_clientSecret except for its name.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, StringOrNullType.get(), 32L, "$getFlowId_clientSecret");
}
