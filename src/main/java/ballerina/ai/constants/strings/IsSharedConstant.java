package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "isShared"
public class IsSharedConstant {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("isShared");

    /**
     * Private so other classes cannot create instances; the static field is its only member.
     */
    private IsSharedConstant() {

    }
}
