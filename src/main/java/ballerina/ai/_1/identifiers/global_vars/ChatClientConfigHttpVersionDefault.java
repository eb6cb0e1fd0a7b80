/*
 * Makes a function value for the httpVersion field of ChatClientConfiguration from an AiLambdas
 * method, declared parameterless and returning the HttpVersion type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpVersion;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigHttpVersionDefault {

	public static FPValue functionValue;

	static {
		// The 0x20 flags equal the 32L used by the other ChatClientConfig holders.
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$httpVersion$lambda42$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				HttpVersion.get(),
				0x20,
				"$r$ChatClientConfiguration$r$httpVersion"
			),
			null,
			true
		);
	}

	private ChatClientConfigHttpVersionDefault () {

	}

}
