package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "\nQuestion: "
public class QuestionPromptPrefix {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("\nQuestion: ");

    /**
     * Not instantiable; the value begins with a newline, so appending it starts a line.
     */
    private QuestionPromptPrefix() {

    }
}
