package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "2.0"
public class Version2Point0 {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("2.0");
    /**
     * Alias of value, not a second string; both names give the same reference.
     */
    public static final BString s = value;

    /**
     * Private so no instance is made; only the static fields are used.
     */
    private Version2Point0() {

    }
}
