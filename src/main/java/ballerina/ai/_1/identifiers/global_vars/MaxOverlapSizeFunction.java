/*
 * Wraps the maximum overlap size lambda for recursive chunking, from $52chunkers, in a function
 * value created once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_maxOverlapSize;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class MaxOverlapSizeFunction {
    public static FPValue maxOverlapSizeFunction = new FPValue($52chunkers::$chunkDocumentRecursively_maxOverlapSize$lambda6$,
            $chunkDocumentRecursively_maxOverlapSize.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so callers read the static field.
     */
    private MaxOverlapSizeFunction() {
    }
}
