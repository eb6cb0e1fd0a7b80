/*
 * Holds an ai-module function type for a call with no arguments whose return type is the union
 * produced by IntOrNullUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IntOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count {
    /**
     * IntOrNullUnion.get() is evaluated once, during this class's static initialisation, and its
     * result is fixed into v.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, IntOrNullUnion.get(), 32L, "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count");
}
