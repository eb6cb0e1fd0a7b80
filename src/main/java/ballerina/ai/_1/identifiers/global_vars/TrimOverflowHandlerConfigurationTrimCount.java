package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the zero-argument function value for the trimCount field of the readonly
 * TrimOverflowHandlerConfiguration record; the body is
 * its AiLambdas adapter and it is declared to return int.
 */
public class TrimOverflowHandlerConfigurationTrimCount {

	public static FPValue functionValue;

	static {
		functionValue = new FPValue(
			AiLambdas::$gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount$lambda3$,
			new io.ballerina.runtime.internal.types.BFunctionType(
				AiModule.aiModule,
				new Parameter[0],
				null,
				io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT,
				0x20,
				"$r$(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)$r$trimCount"
			),
			null,
			true
		);
	}

	private TrimOverflowHandlerConfigurationTrimCount () {

	}

}
