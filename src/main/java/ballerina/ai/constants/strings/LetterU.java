package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "u"
public class LetterU {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("u");

    /**
     * Private so other classes cannot create instances of this holder.
     */
    private LetterU() {

    }
}
