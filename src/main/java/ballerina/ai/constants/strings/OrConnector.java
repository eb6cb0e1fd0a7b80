package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "or"
public class OrConnector {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("or");

    /**
     * Private so other classes cannot create instances of this holder.
     */
    private OrConnector() {

    }
}
