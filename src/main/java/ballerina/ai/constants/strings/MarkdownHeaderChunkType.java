package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "MARKDOWN_HEADER"
public class MarkdownHeaderChunkType {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("MARKDOWN_HEADER");
    /**
     * Alias of value, not a copy; both names hold one BString instance.
     */
    public static final BString s = value;

    private MarkdownHeaderChunkType() {

    }
}
