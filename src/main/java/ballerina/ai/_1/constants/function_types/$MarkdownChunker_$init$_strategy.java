/*
 * Holds a shared ai-module function type that takes no arguments and returns the union from
 * MarkdownChunkStrategyType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MarkdownChunker_$init$_strategy {
    /**
     * MarkdownChunkStrategyType.get() runs inside this class's static initialisation, so a failure
     * there makes this class fail to initialise.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, MarkdownChunkStrategyType.get(), 32L, "$MarkdownChunker_$init$_strategy");
}
