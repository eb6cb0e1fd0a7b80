/*
 * Wraps the inner Markdown text chunk type lambda from $52chunkers in a function value, built once
 * when the class loads and shared through a static field.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.function_types.$chunkMarkdownDocumentInner_textChunkType;
import ballerina.ai.lambdas.$52chunkers;

import io.ballerina.runtime.internal.values.FPValue;

public class MarkdownTextChunkTypeFunction {
    public static FPValue markdownTextChunkTypeFunction = new FPValue($52chunkers::$chunkMarkdownDocumentInner_textChunkType$lambda1$,
            $chunkMarkdownDocumentInner_textChunkType.v,
            null,
            true);
    /**
     * A private constructor means the class is only a holder for its static field.
     */
    private MarkdownTextChunkTypeFunction() {
    }
}
