package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "sendBufferSize"
public class SendBufferSizeKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("sendBufferSize");

    /**
     * Private constructor; the class only carries the shared string and is never instantiated.
     */
    private SendBufferSizeKey() {

    }
}
