/*
 * Static BObject slot for a summarization prompt; null until something assigns it.
 */
package ballerina.ai._1.identifiers.global_vars;

import io.ballerina.runtime.api.values.BObject;

public class defaultSummarizationPrompt {

    public static BObject v;

    private defaultSummarizationPrompt(){}
}
