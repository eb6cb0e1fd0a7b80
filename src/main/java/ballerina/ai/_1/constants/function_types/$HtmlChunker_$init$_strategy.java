/*
 * Holds a shared ai-module function type with no parameters whose return type is the union from
 * HtmlChunkStrategyType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.HtmlChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HtmlChunker_$init$_strategy {
    /**
     * If HtmlChunkStrategyType.get() throws, initialising this class fails too.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, HtmlChunkStrategyType.get(), 32L, "$HtmlChunker_$init$_strategy");
}
