package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the topK field of the readonly VectorStoreQuery
 * record; the body is its AiLambdas adapter and it is declared to return int.
 */
public class VectorStoreQueryTopK {

	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK$lambda0$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT,
				0x20,
				"$r$(ballerina/ai:1:VectorStoreQuery & readonly)$r$topK"
			),
			null,
			true
		);
	}

	private VectorStoreQueryTopK () {

	}

}
