package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "maxHeaderSize"
public class MaxHeaderSizeKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("maxHeaderSize");

    /**
     * Private so other classes cannot create instances; the static field is its only member.
     */
    private MaxHeaderSizeKey() {

    }
}
