/*
 * Wraps the plain-text chunk type lambda from $52chunkers in a function value typed by
 * $chunkTextDocument_textChunkType.v, built once when the class loads.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkTextDocument_textChunkType;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class TextChunkTypeFunction {
    public static FPValue textChunkTypeFunction = new FPValue($52chunkers::$chunkTextDocument_textChunkType$lambda4$,
            $chunkTextDocument_textChunkType.v,
            null,
            true);
    /**
     * A private constructor means the class is only a holder for its static field.
     */
    private TextChunkTypeFunction() {
    }
}
