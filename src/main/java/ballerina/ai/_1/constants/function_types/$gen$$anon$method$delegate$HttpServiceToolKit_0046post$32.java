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

public class $gen$$anon$method$delegate$HttpServiceToolKit_0046post$32 {

	/**
	 * Assigned only in the static block below.
	 */
	public static FunctionType v;

	static {
		Module module = AiModule.aiModule;
		Parameter[] params = new Parameter[1];
		params[0] = new Parameter("httpInput", false, null, HttpInput.get());
		// The flag is written as the long 32L, which equals the int 32 the single-expression types
		// pass; the null rest type fixes the arity at one.
		v = new BFunctionType(module, params, null, HttpOutputOrError.get(), 32L,
				"$gen$$anon$method$delegate$HttpServiceToolKit&0046post$32");
	}
}
