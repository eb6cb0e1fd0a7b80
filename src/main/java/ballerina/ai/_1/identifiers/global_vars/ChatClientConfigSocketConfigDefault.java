/*
 * Wraps the AiLambdas socketConfig lambda in a function value that takes no arguments and whose
 * return type is the http module's ClientSocketConfig type, built once in the static initializer.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigSocketConfigDefault {

	public static FPValue functionValue;

	static {
		// ClientSocketConfig.get() is called here, during class initialization, to supply the
		// declared return type.
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$socketConfig$lambda45$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				ClientSocketConfig.get(),
				0x20,
				"$r$ChatClientConfiguration$r$socketConfig"
			),
			null,
			true
		);
	}

	/**
	 * Private; only the static field is exposed.
	 */
	private ChatClientConfigSocketConfigDefault () {

	}

}
