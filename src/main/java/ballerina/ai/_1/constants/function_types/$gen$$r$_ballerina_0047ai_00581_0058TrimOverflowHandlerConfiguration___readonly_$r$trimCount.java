/*
 * Defines one shared function type that takes no parameters and returns an int, using the ai
 * module from AiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount {

	/**
	 * Built in the static initializer, so all readers see the same object.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, PredefinedTypes.TYPE_INT, 32L,
			"$gen$$r$(ballerina&0047ai&00581&0058TrimOverflowHandlerConfiguration & readonly)$r$trimCount");
}
