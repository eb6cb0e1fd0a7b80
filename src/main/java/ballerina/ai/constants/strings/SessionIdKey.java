package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "sessionId"
public class SessionIdKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("sessionId");

    /**
     * Private constructor; the class only carries the shared value and is never instantiated.
     */
    private SessionIdKey() {

    }
}
