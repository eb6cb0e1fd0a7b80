package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "r"
public class ReadModeKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("r");

    /**
     * Private constructor; the class only holds the shared text.
     */
    private ReadModeKey() {

    }
}
