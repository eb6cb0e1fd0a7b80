/*
 * Holds one shared runtime function type with no parameters, owned by the AI module. Its return
 * type comes from MemoryOrNullUnion.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $FunctionCallAgent_FunctionCallAgent_init_memory {
    /**
     * Uses the same MemoryOrNullUnion.get() source as the $init$ memory entry, but it is a
     * separate instance with its own name.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, MemoryOrNullUnion.get(), 32L, "$FunctionCallAgent_FunctionCallAgent_init_memory");
}
