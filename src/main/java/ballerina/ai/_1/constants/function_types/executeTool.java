/*
 * Describes the signature of a function that runs a FunctionTool with json input from the model
 * and returns a ToolExecutionResult.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai._1.constants.type_ref_types.ToolExecutionResult;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class executeTool
{
	/**
	 * llmToolInput is a map whose values are json. context is the only defaultable parameter and
	 * falls back to a named default. The return is ToolExecutionResult with no error union.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("tool", false, null, FunctionTool.get()), new Parameter("llmToolInput", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false)), new Parameter("context", true, "$executeTool_context", Context.get()) }, null, ToolExecutionResult.get(), 536870944L, "executeTool");
}
