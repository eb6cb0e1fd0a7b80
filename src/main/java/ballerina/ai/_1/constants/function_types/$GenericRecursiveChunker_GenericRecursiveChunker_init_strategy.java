/*
 * Provides a function type in the ai module that takes nothing and returns the union obtained from
 * RecursiveChunkStrategyType.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.RecursiveChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $GenericRecursiveChunker_GenericRecursiveChunker_init_strategy {
    /**
     * RecursiveChunkStrategyType.get() is called only once here, during class initialisation, and
     * apart from the name this matches $GenericRecursiveChunker_$init$_strategy.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, RecursiveChunkStrategyType.get(), 32L, "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy");
}
