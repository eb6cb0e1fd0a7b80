package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "accessToken"
public class AccessTokenString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("accessToken");

    /**
     * Private constructor; the class exists only for its text field.
     */
    private AccessTokenString() {

    }
}
