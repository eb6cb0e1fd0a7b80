package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "z"
public class LowerZChar {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("z");

    /**
     * Private so other classes cannot create instances of this holder.
     */
    private LowerZChar() {

    }
}
