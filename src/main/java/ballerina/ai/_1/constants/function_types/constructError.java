/*
 * Describes a function type that builds the module's Error from a list of step outcomes and an
 * iteration limit.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ExecutionResultOrErrorArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class constructError
{
	/**
	 * steps holds execution results and errors side by side. Error is written fully qualified,
	 * which keeps it apart from java.lang.Error.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("steps", false, null, ExecutionResultOrErrorArray.arrayType), new Parameter("maxIter", false, null, PredefinedTypes.TYPE_INT) }, null, ballerina.ai._1.constants.type_ref_types.Error.get(), 536870944L, "constructError");
}
