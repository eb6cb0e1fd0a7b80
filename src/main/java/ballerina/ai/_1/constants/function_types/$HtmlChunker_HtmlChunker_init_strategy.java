/*
 * Exposes one function type of the ai module, taking no arguments and returning the union from
 * HtmlChunkStrategyType.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HtmlChunker_HtmlChunker_init_strategy {
    /**
     * Apart from the name string, built exactly like $HtmlChunker_$init$_strategy.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, HtmlChunkStrategyType.get(), 32L, "$HtmlChunker_HtmlChunker_init_strategy");
}
