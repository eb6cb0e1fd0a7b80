/*
 * Defines one shared function type with no parameters and a string return type, attached to the ai
 * module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $getSerializedArray_style {

	/**
	 * Created once, when the class loads.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, PredefinedTypes.TYPE_STRING, 32L, "$getSerializedArray_style");
}
