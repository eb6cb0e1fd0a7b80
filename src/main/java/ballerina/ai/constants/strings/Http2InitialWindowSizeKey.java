package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "http2InitialWindowSize"
public class Http2InitialWindowSizeKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("http2InitialWindowSize");
    /**
     * Alias of value, not a copy; both names hold one BString instance.
     */
    public static final BString s = value;

    private Http2InitialWindowSizeKey() {

    }
}
