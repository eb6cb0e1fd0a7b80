package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the shareSession field of the readonly http
 * ClientSecureSocket record; the body is its AiLambdas adapter and it is
 * declared to return boolean.
 */
public class ClientSecureSocketShareSession {

	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession$lambda94$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN,
				0x20,
				"$r$(ballerina/http:2:ClientSecureSocket & readonly)$r$shareSession"
			),
			null,
			true
		);
	}

	private ClientSecureSocketShareSession () {

	}

}
