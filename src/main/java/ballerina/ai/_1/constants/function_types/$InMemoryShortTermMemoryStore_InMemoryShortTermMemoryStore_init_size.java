/*
 * Holds a single ai-module function type for a parameterless call with an int result, created once
 * per class load.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size {
    /**
     * Constructed with the same arguments as $InMemoryShortTermMemoryStore_$init$_size except for
     * the name string.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32L, "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size");
}
