package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Must be a valid URL"
public class ValidUrlMessage {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("Must be a valid URL");

    /**
     * Private constructor; the class only carries the shared string and is never instantiated.
     */
    private ValidUrlMessage() {

    }
}
