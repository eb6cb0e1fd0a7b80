package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "TLS"
public class TlsOption {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("TLS");

    /**
     * Private constructor; the class only holds the shared text.
     */
    private TlsOption() {

    }
}
