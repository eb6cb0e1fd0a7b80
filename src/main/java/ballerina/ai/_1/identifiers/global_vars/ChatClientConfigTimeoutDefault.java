/*
 * Wraps the AiLambdas timeout lambda in a function value that takes no arguments and is declared
 * to return a Ballerina decimal, built once in the static initializer.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigTimeoutDefault {

	public static FPValue functionValue;

	static {
		// The return type is the predefined TYPE_DECIMAL rather than a module type reference.
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$timeout$lambda47$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_DECIMAL,
				0x20,
				"$r$ChatClientConfiguration$r$timeout"
			),
			null,
			true
		);
	}

	/**
	 * Private, so nothing can instantiate this class.
	 */
	private ChatClientConfigTimeoutDefault () {

	}

}
