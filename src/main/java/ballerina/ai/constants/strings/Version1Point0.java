package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "1.0"
public class Version1Point0 {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("1.0");

    /**
     * Private constructor; the class only carries the shared value and is never instantiated.
     */
    private Version1Point0() {

    }
}
