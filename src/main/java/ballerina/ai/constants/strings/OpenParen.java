package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "("
public class OpenParen {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("(");

    /**
     * Private so other classes cannot create instances of this holder.
     */
    private OpenParen() {

    }
}
