package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant COOKIE, the string "cookie".
 */
public class COOKIE {
    /**
     * Six lowercase characters in a fresh BString that no other holder here shares.
     */
    public static BString value = new BmpStringValue("cookie");

    private COOKIE() {
    }
}
