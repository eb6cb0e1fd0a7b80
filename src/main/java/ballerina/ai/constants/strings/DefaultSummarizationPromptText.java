package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "You summarize conversations. Write a short summary of th..."
public class DefaultSummarizationPromptText {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("You summarize conversations. Write a short summary of the messages you are given, keeping every fact, decision, name and open question that is needed to continue the conversation. Reply with the summary only.");

    /**
     * Never instantiated; the prompt is created once, when the class initializes, and every caller
     * reads that same value.
     */
    private DefaultSummarizationPromptText() {

    }
}
