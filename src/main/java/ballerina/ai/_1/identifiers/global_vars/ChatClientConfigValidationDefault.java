package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the validation field of ChatClientConfiguration; the
 * body is its AiLambdas adapter and it is declared to return boolean.
 */
public class ChatClientConfigValidationDefault {

	/**
	 * Shared and reassignable. Every reader sees the same instance until it is replaced.
	 */
	public static FPValue functionValue;

	static {
		// Built once when the class initializes, with no parameters and a declared result of
		// TYPE_BOOLEAN.
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$validation$lambda35$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN,
				0x20,
				"$r$ChatClientConfiguration$r$validation"
			),
			null,
			true
		);
	}

	private ChatClientConfigValidationDefault () {

	}

}
