package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant AMPERSAND, the string "&".
 */
public class AMPERSAND {
    /**
     * One character long; it is a fresh object, so compare by content, not identity.
     */
    public static BString value = new BmpStringValue("&");

    private AMPERSAND() {
    }
}
