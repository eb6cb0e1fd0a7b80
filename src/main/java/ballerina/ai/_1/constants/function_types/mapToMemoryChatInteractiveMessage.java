/*
 * Describes mapToMemoryChatInteractiveMessage, which takes a single chat interactive message and
 * returns ChatMemoryMessageUnion; the result is kept in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatMemoryMessageUnion;
import ballerina.ai._1.constants.type_ref_types.ChatInteractiveMessage;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class mapToMemoryChatInteractiveMessage {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        // The parameter uses the ChatInteractiveMessage type reference. The plural variant,
        // mapToMemoryChatInteractiveMessages, takes an array of these instead.
        parameters[0] = new Parameter("message", false, null, ChatInteractiveMessage.get());

        v = new BFunctionType(AiModule.aiModule, parameters, null, ChatMemoryMessageUnion.get(), 536870944,
                "mapToMemoryChatInteractiveMessage");
    }
}
