package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Answer the question using the following context.\nContex..."
public class ContextPromptPrefix {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("Answer the question using the following context.\nContext:\n");

    /**
     * The text ends with a newline after "Context:", so appended context starts on its own line.
     */
    private ContextPromptPrefix() {

    }
}
