/*
 * Builds the function type for a one-parameter function registered as "$lambda$_7", which takes
 * "messages" as an array of chat interactive messages and returns the MemoryErrorOrArrayUnion
 * type, under AiModule.aiModule.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryErrorOrArrayUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class OverflowHandlerLambdaType {
    /**
     * Unlike the other classes here, the result is stored in functionType rather than v; the
     * static block assigns it once.
     */
    public static FunctionType functionType;

    static {
        Parameter[] overflowHandlerMethodLambdaParams = new Parameter[1];
        // The parameter type comes from the static arrayType field rather than a get() call, so
        // ChatInteractiveMessageArray is initialized first.
        overflowHandlerMethodLambdaParams[0] = new Parameter("messages", false, null,
                ChatInteractiveMessageArray.arrayType);
        // The registered name "$lambda$_7" is not the class name, so anything that looks up this
        // type by name must use "$lambda$_7".
        functionType = new BFunctionType(AiModule.aiModule, overflowHandlerMethodLambdaParams, null,
                MemoryErrorOrArrayUnion.get(), 536870944, "$lambda$_7");
    }

}
