/*
 * Holds a zero-argument ai-module function type returning the ShortTermMemoryNullUnion union,
 * named apart from the $init$ store type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ShortTermMemoryNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ShortTermMemory_ShortTermMemory_init_store{
    /**
     * Its parameters and return type match $ShortTermMemory_$init$_store, so only the name string
     * tells the two apart.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, ShortTermMemoryNullUnion.get(), 32L, "$ShortTermMemory_ShortTermMemory_init_store");
}
