package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "HORIZONTAL_LINE"
public class HorizontalLineChunkType {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("HORIZONTAL_LINE");
    /**
     * Alias of value; the same object, so identity checks agree under either name.
     */
    public static final BString s = value;

    private HorizontalLineChunkType() {

    }
}
