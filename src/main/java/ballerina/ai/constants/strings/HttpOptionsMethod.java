package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "OPTIONS"
public class HttpOptionsMethod {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("OPTIONS");
    /**
     * Alias of value, not a copy: both names hold one BString.
     */
    public static final BString s = value;

    private HttpOptionsMethod() {

    }
}
