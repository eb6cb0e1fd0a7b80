package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Summarize the following conversation:\n"
public class SummarizeConversationPrefix {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("Summarize the following conversation:\n");

    /**
     * Not instantiable; the value ends with a newline, so appended text starts on its own line.
     */
    private SummarizeConversationPrefix() {

    }
}
