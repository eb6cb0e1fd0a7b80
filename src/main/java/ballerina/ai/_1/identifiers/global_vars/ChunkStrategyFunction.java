/*
 * Wraps the recursive chunking strategy lambda from $52chunkers in a function value, built once
 * when the class loads and shared through a static field.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_strategy;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class ChunkStrategyFunction {
    public static FPValue chunkStrategyFunction = new FPValue($52chunkers::$chunkDocumentRecursively_strategy$lambda5$,
            $chunkDocumentRecursively_strategy.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so callers read the static field.
     */
    private ChunkStrategyFunction() {
    }
}
