/*
 * Builds, in a static block, one shared function type with a single parameter "val" typed by
 * Type.get() and a string return type, under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $lambda$_0 {

	/**
	 * Stays unassigned until the static block below finishes.
	 */
	public static FunctionType v;

	static {
		Module module = AiModule.aiModule;
		Parameter[] params = new Parameter[1];
		// The array has length one, so this fills its only slot.
		params[0] = new Parameter("val", false, null, Type.get());
		v = new BFunctionType(module, params, null, PredefinedTypes.TYPE_STRING, 536870944L,
				"$lambda$_0");
	}
}
