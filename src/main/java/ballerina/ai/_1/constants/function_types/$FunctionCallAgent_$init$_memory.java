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

public class $FunctionCallAgent_$init$_memory {
    /**
     * The union is fetched once, when the class initializes.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, MemoryOrNullUnion.get(), 32L, "$FunctionCallAgent_$init$_memory");
}
