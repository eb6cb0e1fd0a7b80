/*
 * Records the signature of lazyLoadTools. A chat message array, the registered tool definitions
 * and a model provider go in, and an array of chat completion functions or nil comes out.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ChatCompletionFunctionsArrayOrNullUnion;
import ballerina.ai._1.constants.type_ref_types.ModelProvider;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class lazyLoadTools {

    public static FunctionType v;

    static {
        Parameter[] parameters = new Parameter[3];

        parameters[0] = new Parameter("messages", false, null, ChatMessageArray.arrayType);
        // registeredTools uses the shared ChatCompletionFunctionsArray type, the same element kind
        // as the non-nil arm of the return union's constant.
        parameters[1] = new Parameter("registeredTools", false, null, ChatCompletionFunctionsArray.arrayType);
        // model uses the same ModelProvider type reference as the first parameter of
        // handleOverflow, but here it is the last parameter.
        parameters[2] = new Parameter("model", false, null, ModelProvider.get());

        v = new BFunctionType(AiModule.aiModule, parameters, null, ChatCompletionFunctionsArrayOrNullUnion.get(), 536870944,
                "lazyLoadTools");
    }
}
