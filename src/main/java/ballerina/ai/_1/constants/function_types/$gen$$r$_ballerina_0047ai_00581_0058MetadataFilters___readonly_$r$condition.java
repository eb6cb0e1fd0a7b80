/*
 * Defines one shared function type with no parameters whose return type is the union from
 * MetadataFilterConditionType.get(), registered under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition {

	/**
	 * The return type is fetched once, at class load, and kept inside this instance.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, MetadataFilterConditionType.get(), 32L,
			"$gen$$r$(ballerina&0047ai&00581&0058MetadataFilters & readonly)$r$condition");
}
