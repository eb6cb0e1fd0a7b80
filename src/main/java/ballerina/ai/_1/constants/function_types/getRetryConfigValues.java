/*
 * Function type for a function that reads a generator config record and returns a tuple or an
 * error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.GeneratorConfig;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.TupleOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getRetryConfigValues {
public static FunctionType v;
static{
	// This runs in the static initializer, so GeneratorConfig.get() and TupleOrErrorUnion.get()
	// are evaluated the first time this class is initialized.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("generatorConfig", false, null, GeneratorConfig.get())}, 
		null,
		TupleOrErrorUnion.get(),
		536870944,
		"getRetryConfigValues"
		
	);

}
}
