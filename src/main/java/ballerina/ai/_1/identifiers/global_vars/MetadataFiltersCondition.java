/*
 * Wraps the AiLambdas adapter for the condition field of the readonly MetadataFilters record as a
 * zero-argument function value whose declared return type is the MetadataFilterConditionType
 * union.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class MetadataFiltersCondition {

    	public static FPValue functionValue;

    	static {
    		// Created once during class initialization, with the union type fetched through
    		// MetadataFilterConditionType.get() and an empty Parameter array.
    		functionValue = new FPValue(
    			AiLambdas::$gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition$lambda1$,
    			new io.ballerina.runtime.internal.types.BFunctionType(
    				AiModule.aiModule,
    				new Parameter[0],
    				null,
    				MetadataFilterConditionType.get(),
    				0x20,
    				"$r$(ballerina/ai:1:MetadataFilters & readonly)$r$condition"
    			),
    			null,
    			true
    		);
    	}

    	/**
    	 * Private constructor keeps the class from being instantiated.
    	 */
    	private MetadataFiltersCondition () {

    	}
}
