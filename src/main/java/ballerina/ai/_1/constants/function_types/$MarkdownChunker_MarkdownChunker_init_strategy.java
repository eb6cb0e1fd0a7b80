/*
 * Describes a zero-argument ai-module function whose result type is whatever
 * MarkdownChunkStrategyType.get() returns.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MarkdownChunkStrategyType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $MarkdownChunker_MarkdownChunker_init_strategy{
    /**
     * The union is fetched during class initialisation, so MarkdownChunkStrategyType must be able
     * to supply it by the time this class loads.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule,
            new Parameter[] {
            },
            null, MarkdownChunkStrategyType.get(), 32L, "$MarkdownChunker_MarkdownChunker_init_strategy");
}
