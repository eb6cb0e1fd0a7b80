/*
 * Follows the same static-block pattern as $lambda$_0, with one parameter "val" typed by
 * Type.get(), but returns FloatArray.arrayType; it is registered under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.FloatArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $lambda$_1 {

	public static FunctionType v;

	static {
		Module module = AiModule.aiModule;
		Parameter[] params = new Parameter[1];
		params[0] = new Parameter("val", false, null, Type.get());
		// Uses the same long argument as $lambda$_0, not the 32L of the parameterless types.
		v = new BFunctionType(module, params, null, FloatArray.arrayType, 536870944L,
				"$lambda$_1");
	}
}
