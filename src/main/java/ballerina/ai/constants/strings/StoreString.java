package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "store"
public class StoreString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("store");

    /**
     * Private constructor; the class only carries the shared value and is never instantiated.
     */
    private StoreString() {

    }
}
