/*
 * Describes a function type that turns a single chat message or an array of them into json.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatMessageOrArray;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class convertMessageToJson
{
	/**
	 * ChatMessageOrArray lets one parameter take both forms, and the result is plain json with no
	 * error branch.
	 */
	public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[] { new Parameter("messages", false, null, ChatMessageOrArray.get()) }, null, PredefinedTypes.TYPE_JSON, 536870944L, "convertMessageToJson");
}
