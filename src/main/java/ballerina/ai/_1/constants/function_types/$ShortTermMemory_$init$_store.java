/*
 * Holds an ai-module function type with no parameters and no rest parameter whose result is the
 * ShortTermMemoryNullUnion union.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ShortTermMemoryNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ShortTermMemory_$init$_store{
    /**
     * It is created once at class load and shared by every reader of this field.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, ShortTermMemoryNullUnion.get(), 32L, "$ShortTermMemory_$init$_store");
}
