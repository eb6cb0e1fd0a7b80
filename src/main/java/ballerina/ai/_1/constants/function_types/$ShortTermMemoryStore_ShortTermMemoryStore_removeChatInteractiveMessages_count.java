/*
 * Defines a parameterless function type in the ai module whose result is the union that
 * IntOrNullUnion.get() returns.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IntOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count{
    /**
     * IntOrNullUnion.get() is called once during class initialisation, and every reader then
     * shares the resulting function type.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, IntOrNullUnion.get(), 32L, "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count");
}
