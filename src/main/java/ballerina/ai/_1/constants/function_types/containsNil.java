/*
 * Describes a function type that takes a typedesc bounded by json and returns a boolean.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class containsNil
{
	/**
	 * The parameter is a BTypedescType over TYPE_JSON, so it accepts descriptors of json types,
	 * not json values.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_JSON)) }, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, "containsNil");
}
