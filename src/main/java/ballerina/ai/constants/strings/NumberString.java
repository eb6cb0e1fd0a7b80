package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "number"
public class NumberString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("number");
    /**
     * s and text both alias value, so all three names hold one BString instance.
     */
    public static final BString s = value;
    public static final BString text = value;

    private NumberString() {

    }
}
