/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from ArrayOrNullType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls {
    /**
     * The return type is fetched once, when this class initializes, and then kept inside v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ArrayOrNullType.get(), 32L, "$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls");
}
