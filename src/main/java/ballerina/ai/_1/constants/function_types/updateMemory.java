/*
 * Declares the runtime signature of updateMemory. It takes a Memory, a session id string, a
 * ChatMessageArray of messages and an agent id that may be nil, and it returns nil, so it yields
 * no result value.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Memory;
import ballerina.ai.constants.union_types.StringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class updateMemory {
    public static FunctionType v;
    static {
        v = new BFunctionType(AiModule.aiModule,
                new Parameter[] {
                        new Parameter("memory", false, null, Memory.get()),
                        new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING),
                        new Parameter("messages", false, null, ChatMessageArray.arrayType),
                        new Parameter("agentId", false, null, StringOrNullType.get())
                }, null, PredefinedTypes.TYPE_NULL, 536870944L, "updateMemory");
    }
}
