/*
 * Holds the function type for invokeOnChatMessageFunction. It takes an event of type any, the name
 * of the function as a string and a service object, and it returns the
 * chat-response-message-or-error union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatRespMessageOrErrorUnion;
import ballerina.ai._1.types.object_types.$anonType$serviceObj$invokeOnChatMessageFunction$_0;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class invokeOnChatMessageFunction {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[3];

        parameters[0] = new Parameter("event", false, null, PredefinedTypes.TYPE_ANY);
        parameters[1] = new Parameter("eventFunction", false, null, PredefinedTypes.TYPE_STRING);
        // serviceObj is typed by an anonymous object type reached through its get accessor, so
        // only values of that object shape match this parameter.
        parameters[2] = new Parameter("serviceObj", false, null, $anonType$serviceObj$invokeOnChatMessageFunction$_0.get());

        v = new BFunctionType(AiModule.aiModule, parameters, null, ChatRespMessageOrErrorUnion.get(),
                536870944, "invokeOnChatMessageFunction");
    }
}
