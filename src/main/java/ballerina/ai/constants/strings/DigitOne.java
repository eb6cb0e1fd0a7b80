package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "1"
public class DigitOne {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("1");

    /**
     * No instances; read the static s field.
     */
    private DigitOne() {

    }
}
