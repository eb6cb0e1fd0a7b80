package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant AUTHN_HEADER, the string "Authorization".
 */
public class AUTHN_HEADER {
    /**
     * Thirteen characters, capitalised as written, with a leading capital A.
     */
    public static BString value = new BmpStringValue("Authorization");

    private AUTHN_HEADER() {
    }
}
