package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "short_term_memory.bal"
public class ShortTermMemoryFileName {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("short_term_memory.bal");

    /**
     * Private constructor; this holder exists only for its static string and is never
     * instantiated.
     */
    private ShortTermMemoryFileName() {

    }
}
