/*
 * Defines one shared function type with no parameters whose return type is a typedesc over the
 * Context object type, under the ai module.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.types.object_types.Context;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class $isContextType_contextTypedesc {

	/**
	 * The BTypedescType wraps Context.get() and is built once at class load.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0],
			null, new BTypedescType(Context.get()), 32L, "$isContextType_contextTypedesc");
}
