/*
 * Describes a function type that takes a ChatMessage array and returns the same array type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class cloneMessages
{
	/**
	 * The parameter and the return share one arrayType instance, so the result is typed exactly
	 * like the input.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("messages", false, null, ChatMessageArray.arrayType) }, null, ChatMessageArray.arrayType, 536870944L, "cloneMessages");
}
