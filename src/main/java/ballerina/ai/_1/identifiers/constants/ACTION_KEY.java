package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant ACTION_KEY, the string "action".
 */
public class ACTION_KEY {
    /**
     * Six lowercase characters, and string comparison against it is case-sensitive.
     */
    public static BString value = new BmpStringValue("action");

    private ACTION_KEY() {
    }
}
