package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the extractDefault field of the readonly
 * AdditionInfoFlags record; the body is its AiLambdas adapter and it is
 * declared to return boolean.
 */
public class AdditionInfoFlagsExtractDefault {

	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault$lambda5$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN,
				0x20,
				"$r$(ballerina/ai:1:AdditionInfoFlags & readonly)$r$extractDefault"
			),
			null,
			true
		);
	}
	public static FPValue function = functionValue;

	private AdditionInfoFlagsExtractDefault () {

	}

}
