package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "connectTimeOut"
public class ConnectTimeOutKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("connectTimeOut");

    /**
     * Private constructor; only the s field is meant to be read.
     */
    private ConnectTimeOutKey() {

    }
}
