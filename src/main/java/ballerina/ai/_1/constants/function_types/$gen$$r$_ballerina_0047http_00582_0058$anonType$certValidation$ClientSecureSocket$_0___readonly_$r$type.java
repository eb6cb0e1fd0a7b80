/*
 * Defines one shared function type with no parameters whose return type is the union given by
 * CertValidationType.get(), registered under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CertValidationType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type {

	/**
	 * CertValidationType.get() is called at class load, so that type is resolved before v is first
	 * used.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, CertValidationType.get(), 32L,
			"$gen$$r$(ballerina&0047http&00582&0058$anonType$certValidation$ClientSecureSocket$_0 & readonly)$r$type");
}
