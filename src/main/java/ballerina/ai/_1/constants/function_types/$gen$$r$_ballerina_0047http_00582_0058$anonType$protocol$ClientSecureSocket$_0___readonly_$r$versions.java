/*
 * Defines one shared function type with no parameters whose return type is StringArray.arrayType,
 * attached to the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions {

	/**
	 * The array type is read from a static field of StringArray, so that class is initialized
	 * first.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, StringArray.arrayType, 32L,
			"$gen$$r$(ballerina&0047http&00582&0058$anonType$protocol$ClientSecureSocket$_0 & readonly)$r$versions");
}
