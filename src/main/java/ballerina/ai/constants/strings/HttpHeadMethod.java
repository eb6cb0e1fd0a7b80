package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "HEAD"
public class HttpHeadMethod {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("HEAD");
    /**
     * Alias of value, not a copy: both names hold one BString.
     */
    public static final BString s = value;

    private HttpHeadMethod() {

    }
}
