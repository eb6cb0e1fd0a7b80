/*
 * Describes, as a runtime function type in the AI module, a function that takes a slice of memory
 * chat messages, a model provider and a prompt, and returns either a chat assistant message or an
 * error.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.MemoryChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ModelProvider;
import ballerina.ai._1.constants.type_ref_types.Prompt;
import ballerina.ai.constants.union_types.ChatAssistantMessageOrError;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class callModelToHandleOverflow
{
	/**
	 * Built once when the class loads. All three parameters are required, and the null rest type
	 * means the function takes no extra arguments.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("memorySlice", false, null, MemoryChatMessageArray.arrayType), new Parameter("model", false, null, ModelProvider.get()), new Parameter("prompt", false, null, Prompt.get()) }, null, ChatAssistantMessageOrError.get(), 536870944L, "callModelToHandleOverflow");
}
