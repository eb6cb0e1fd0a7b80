package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkHtmlDocumentInner_textChunkType;
import ballerina.ai.lambdas.ChunkerLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the HTML text chunk type lambda as a function value, created once at class load.
 */
public class HtmlTextChunkTypeFunction {
    public static FPValue htmlTextChunkTypeFunction = new FPValue(ChunkerLambdas::htmlTextChunkTypeLambda,
            $chunkHtmlDocumentInner_textChunkType.v,
            null,
            true);
    /**
     * Private constructor, so the class only carries the static function value.
     */
    private HtmlTextChunkTypeFunction() {
    }
}
