/*
 * Wraps the Markdown chunking strategy lambda from $52chunkers in a function value typed by
 * $chunkMarkdownDocument_strategy.v, created once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkMarkdownDocument_strategy;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class MarkdownChunkStrategyFunction {
    public static FPValue markdownChunkStrategyFunction = new FPValue($52chunkers::$chunkMarkdownDocument_strategy$lambda3$,
            $chunkMarkdownDocument_strategy.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so callers read the static field.
     */
    private MarkdownChunkStrategyFunction() {
    }
}
