package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "and"
public class AndConstant {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("and");
    /**
     * Same instance as value, so reference equality holds across both names.
     */
    public static final BString s = value;

    private AndConstant() {

    }
}
