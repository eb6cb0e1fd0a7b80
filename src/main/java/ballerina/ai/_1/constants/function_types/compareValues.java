/*
 * Describes the signature for comparing two json values under a metadata filter operator. It
 * returns either a boolean or an error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.BooleanOrErrorUnion;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class compareValues
{
	/**
	 * Both operands are typed only as json, so any json value fits. The error branch of the result
	 * lets a mismatch be reported apart from a plain false.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("left", false, null, PredefinedTypes.TYPE_JSON), new Parameter("operation", false, null, MetadataFilterOperatorType.get()), new Parameter("right", false, null, PredefinedTypes.TYPE_JSON) }, null, BooleanOrErrorUnion.get(), 536870944L, "compareValues");
}
