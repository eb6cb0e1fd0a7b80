/*
 * Builds the function type of an AI-module delegate that takes one HttpInput named httpInput and
 * returns HttpOutputOrError, then publishes it through the static field v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.HttpInput;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HttpOutputOrError;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$$anon$method$delegate$HttpServiceToolKit_0046put$34 {

	/**
	 * Set once by the static initializer below.
	 */
	public static FunctionType v;

	static {
		Module module = AiModule.aiModule;
		Parameter[] params = new Parameter[1];
		// The array is filled before the constructor reads it; the parameter is passed as not
		// defaulted.
		params[0] = new Parameter("httpInput", false, null, HttpInput.get());
		v = new BFunctionType(module, params, null, HttpOutputOrError.get(), 32L,
				"$gen$$anon$method$delegate$HttpServiceToolKit&0046put$34");
	}
}
