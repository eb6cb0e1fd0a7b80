/*
 * Holds the proxy field default of ChatClientConfiguration as a function value: an AiLambdas
 * method with no parameters, typed to return ProxyConfigOrNullUnion.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ProxyConfigOrNullUnion;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigProxyDefault {

	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$proxy$lambda43$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				ProxyConfigOrNullUnion.get(),
				0x20,
				"$r$ChatClientConfiguration$r$proxy"
			),
			null,
			true
		);
	}

	/**
	 * Private so no instance is made; the static field is the only member used.
	 */
	private ChatClientConfigProxyDefault () {

	}

}
