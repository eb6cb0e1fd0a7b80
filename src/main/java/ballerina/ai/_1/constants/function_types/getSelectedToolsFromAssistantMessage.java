/*
 * Function type for a function that takes a chat assistant message and returns an array or nil.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai._1.constants.type_ref_types.ChatAssistantMessage;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNull;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getSelectedToolsFromAssistantMessage {
public static FunctionType v;
static{
	// The single parameter is required, and the null rest type means the function accepts no extra
	// arguments.
	v = new BFunctionType(
		AiModule.aiModule,
		new Parameter[]{new Parameter("assistantMsg", false, null, ChatAssistantMessage.get())}, 
		null,
		ArrayOrNull.get(),
		536870944,
		"getSelectedToolsFromAssistantMessage"
		
	);

}
}
