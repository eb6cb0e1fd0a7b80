/*
 * Describes a function type that takes an ExecutionProgress value and returns a ChatMessage array.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ExecutionProgress;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class createFunctionCallMessages
{
	/**
	 * The return has no error branch, so under this signature every call yields a message array.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("progress", false, null, ExecutionProgress.get()) }, null, ChatMessageArray.arrayType, 536870944L, "createFunctionCallMessages");
}
