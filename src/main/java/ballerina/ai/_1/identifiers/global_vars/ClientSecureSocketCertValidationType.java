/*
 * Wraps the AiLambdas adapter for the type field of the readonly http certValidation record of
 * ClientSecureSocket as a zero-argument function value whose declared return type is the
 * CertValidationType union.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CertValidationType;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ClientSecureSocketCertValidationType {

	public static FPValue functionValue;

	static {
		// Built once, when the class is first initialized; the union type is obtained through
		// CertValidationType.get() at that moment.
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type$lambda96$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				CertValidationType.get(),
				0x20,
				"$r$(ballerina/http:2:$anonType$certValidation$ClientSecureSocket$_0 & readonly)$r$type"
			),
			null,
			true
		);
	}

	/**
	 * Private, so the class is never instantiated and only serves its static field.
	 */
	private ClientSecureSocketCertValidationType () {

	}

}
