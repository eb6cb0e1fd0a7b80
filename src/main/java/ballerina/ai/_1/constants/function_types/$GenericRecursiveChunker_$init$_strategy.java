/*
 * Defines a zero-argument function type in the ai module whose return type is the union that
 * RecursiveChunkStrategyType.get() supplies.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $GenericRecursiveChunker_$init$_strategy {
    /**
     * RecursiveChunkStrategyType.get() runs during this class's static initialisation, so the
     * union is resolved before v is first read.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, RecursiveChunkStrategyType.get(), 32L, "$GenericRecursiveChunker_$init$_strategy");
}
