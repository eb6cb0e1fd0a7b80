package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "LINE"
public class LineChunkType {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("LINE");
    /**
     * Alias of value, not a copy: both names hold one BString.
     */
    public static final BString s = value;

    private LineChunkType() {

    }
}
