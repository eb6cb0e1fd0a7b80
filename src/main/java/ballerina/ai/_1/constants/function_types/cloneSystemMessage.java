/*
 * Describes a function type that takes a ChatSystemMessage and returns a ChatSystemMessage.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class cloneSystemMessage
{
	/**
	 * Both the parameter and the return come from ChatSystemMessage.get(), so input and output
	 * have the same record type.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("message", false, null, ChatSystemMessage.get()) }, null, ChatSystemMessage.get(), 536870944L, "cloneSystemMessage");
}
