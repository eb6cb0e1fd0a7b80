/*
 * Defines one shared function type taking no parameters and returning boolean, registered against
 * the ai module object from AiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault {

	/**
	 * Created once at class load, so every reader shares this one instance.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, PredefinedTypes.TYPE_BOOLEAN, 32L,
			"$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDefault");
}
