/*
 * Describes a function type that combines an array of boolean results under a metadata filter
 * condition into one boolean.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.BooleanArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterConditionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class evaluateCondition
{
	/**
	 * The result is a plain boolean with no error branch, unlike compareValues.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("condition", false, null, MetadataFilterConditionType.get()), new Parameter("results", false, null, BooleanArray.arrayType) }, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, "evaluateCondition");
}
