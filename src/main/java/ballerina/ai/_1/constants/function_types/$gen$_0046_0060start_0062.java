/*
 * Defines one shared function type with no parameters, returning ErrorOrNullUnionType.get(), with
 * no module attached.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.union_types.ErrorOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$_0046_0060start_0062 {

	/**
	 * Built once at class load.
	 */
	public static FunctionType v = new BFunctionType(null, new Parameter[0],
			null, ErrorOrNullUnionType.get(), 32L, "$gen$&0046&0060start&0062");
}
