/*
 * Defines one shared function type with an empty parameter array and a boolean return type, under
 * AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $getSerializedArray_explode {

	/**
	 * Same shape as $getSerializedRecordArray_explode; only the name differs.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, PredefinedTypes.TYPE_BOOLEAN, 32L, "$getSerializedArray_explode");
}
