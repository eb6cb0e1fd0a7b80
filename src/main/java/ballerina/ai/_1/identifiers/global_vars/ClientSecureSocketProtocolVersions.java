/*
 * Wraps the AiLambdas adapter for the versions field of the readonly http protocol record of
 * ClientSecureSocket as a zero-argument function value declared to return a string array.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ClientSecureSocketProtocolVersions {

	public static FPValue functionValue;

	static {
		// The empty Parameter array makes it take no arguments, and StringArray.arrayType sets the
		// return type; the value is made once during class initialization.
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions$lambda97$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				StringArray.arrayType,
				0x20,
				"$r$(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)$r$versions"
			),
			null,
			true
		);
	}

	/**
	 * Private, so the class only serves its static field.
	 */
	private ClientSecureSocketProtocolVersions () {

	}

}
