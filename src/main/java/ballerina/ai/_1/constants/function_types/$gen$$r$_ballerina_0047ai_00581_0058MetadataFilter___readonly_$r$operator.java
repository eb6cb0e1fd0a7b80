/*
 * Defines one shared function type with no parameters whose return type comes from
 * MetadataFilterOperatorType.get(), bound to the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator {

	/**
	 * get() runs during this class's static initialization, so that union type must be obtainable
	 * by then.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, MetadataFilterOperatorType.get(), 32L,
			"$gen$$r$(ballerina&0047ai&00581&0058MetadataFilter & readonly)$r$operator");
}
