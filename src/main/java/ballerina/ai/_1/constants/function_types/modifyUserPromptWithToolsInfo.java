/*
 * Builds the type of modifyUserPromptWithToolsInfo: a chat user message and an array of tool info
 * go in, and a chat user message comes out.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ToolInfoArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class modifyUserPromptWithToolsInfo {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[2];

        parameters[0] = new Parameter("chatUserMsg", false, null, ChatUserMessage.get());
        // toolInfo uses the shared ToolInfoArray array type.
        parameters[1] = new Parameter("toolInfo", false, null, ToolInfoArray.arrayType);

        // The same ChatUserMessage type reference serves as both the first parameter type and the
        // return type, so the function hands back a value of the type it received.
        v = new BFunctionType(AiModule.aiModule, parameters, null, ChatUserMessage.get(), 536870944,
                "modifyUserPromptWithToolsInfo");
    }
}
