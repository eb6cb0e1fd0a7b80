/*
 * Wraps the AiLambdas method for the poolConfig field of ChatClientConfiguration as a
 * zero-argument function value declared to return the PoolConfigOrNullUnion type.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.PoolConfigOrNullUnion;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class ChatClientConfigPoolConfigDefault {

	/**
	 * Left unassigned at declaration and set by the static block below, which runs once when the
	 * class initializes.
	 */
	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$r$ChatClientConfiguration$r$poolConfig$lambda48$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				PoolConfigOrNullUnion.get(),
				0x20,
				"$r$ChatClientConfiguration$r$poolConfig"
			),
			null,
			true
		);
	}

	private ChatClientConfigPoolConfigDefault () {

	}

}
