package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkHtmlDocument_strategy;
import ballerina.ai.lambdas.ChunkerLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the HTML chunk strategy lambda as a function value, created once at class load.
 */
public class HtmlChunkStrategyFunction {
    public static FPValue htmlChunkStrategyFunction = new FPValue(ChunkerLambdas::htmlChunkStrategyLambda,
            $chunkHtmlDocument_strategy.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private HtmlChunkStrategyFunction() {
    }
}
