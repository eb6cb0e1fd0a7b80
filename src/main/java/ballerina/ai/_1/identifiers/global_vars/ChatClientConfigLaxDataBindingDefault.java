package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the laxDataBinding field of ChatClientConfiguration;
 * the body is its AiLambdas adapter and it is declared to return
 * boolean.
 */
public class ChatClientConfigLaxDataBindingDefault {

	public static FPValue functionValue;

	static {
		// 0x20 is 32, like the 32L flag elsewhere. The name string must keep matching the
		// laxDataBinding field.
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$laxDataBinding$lambda44$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN,
				0x20,
				"$r$ChatClientConfiguration$r$laxDataBinding"
			),
			null,
			true
		);
	}

	/**
	 * Private, so no instances exist.
	 */
	private ChatClientConfigLaxDataBindingDefault () {

	}

}
