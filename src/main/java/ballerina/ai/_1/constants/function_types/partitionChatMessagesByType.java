/*
 * Builds the function type of partitionChatMessagesByType, which takes an array of memory chat
 * messages and returns a tuple; it is stored in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.MemoryChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.tuple_types.MemberPairTupleType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class partitionChatMessagesByType {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        parameters[0] = new Parameter("memoryChatMessages", false, null, MemoryChatMessageArray.arrayType);

        // This is the only descriptor here whose return is a tuple type, MemberPairTupleType,
        // rather than a union or a single type.
        v = new BFunctionType(AiModule.aiModule, parameters, null, MemberPairTupleType.get(), 536870944,
                "partitionChatMessagesByType");
    }
}
