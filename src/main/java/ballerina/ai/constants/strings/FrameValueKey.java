package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "$value$"
public class FrameValueKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("$value$");

    /**
     * Not instantiable; the string is reached only through s.
     */
    private FrameValueKey() {

    }
}
