/*
 * Wraps the HTML chunking strategy lambda from $52chunkers in a function value typed by
 * $chunkHtmlDocument_strategy.v, created once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkHtmlDocument_strategy;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class HtmlChunkStrategyFunction {
    public static FPValue htmlChunkStrategyFunction = new FPValue($52chunkers::$chunkHtmlDocument_strategy$lambda2$,
            $chunkHtmlDocument_strategy.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so callers read the static field.
     */
    private HtmlChunkStrategyFunction() {
    }
}
