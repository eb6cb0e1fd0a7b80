/*
 * Wraps the inner HTML text chunk type lambda from $52chunkers in a function value, built once
 * when the class loads and shared through a static field.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkHtmlDocumentInner_textChunkType;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class HtmlTextChunkTypeFunction {
    public static FPValue htmlTextChunkTypeFunction = new FPValue($52chunkers::$chunkHtmlDocumentInner_textChunkType$lambda0$,
            $chunkHtmlDocumentInner_textChunkType.v,
            null,
            true);
    /**
     * A private constructor blocks instances, so only the static field is used.
     */
    private HtmlTextChunkTypeFunction() {
    }
}
