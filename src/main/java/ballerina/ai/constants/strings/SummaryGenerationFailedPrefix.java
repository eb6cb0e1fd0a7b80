package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Failed to generate a summary: "
public class SummaryGenerationFailedPrefix {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("Failed to generate a summary: ");

    /**
     * Not instantiable; the value ends in a colon and space, so appended text follows after one
     * space.
     */
    private SummaryGenerationFailedPrefix() {

    }
}
