/*
 * Builds the signature of mapToMemoryChatInteractiveMessages, which takes an array of chat
 * interactive messages and returns ReadonlyIntersectionOrMemoryErrorUnion; it is stored in v.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ReadonlyIntersectionOrMemoryErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class mapToMemoryChatInteractiveMessages {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[1];

        parameters[0] = new Parameter("messages", false, null, ChatInteractiveMessageArray.arrayType);

        // The return constant here differs from the one used by the single-message variant, so the
        // two functions are not interchangeable by type.
        v = new BFunctionType(AiModule.aiModule, parameters, null,
                ReadonlyIntersectionOrMemoryErrorUnion.get(), 536870944, "mapToMemoryChatInteractiveMessages");
    }
}
