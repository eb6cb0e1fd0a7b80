/*
 * Wraps the maximum chunk size lambda for recursive chunking, from $52chunkers, in a function
 * value created once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_maxChunkSize;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class MaxChunkSizeFunction {
    public static FPValue maxChunkSizeFunction = new FPValue($52chunkers::$chunkDocumentRecursively_maxChunkSize$lambda7$,
            $chunkDocumentRecursively_maxChunkSize.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so callers read the static field.
     */
    private MaxChunkSizeFunction() {
    }
}
