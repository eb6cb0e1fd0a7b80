package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant UTF8_ENCODING, the string "UTF-8".
 */
public class UTF8_ENCODING {
    /**
     * Five uppercase characters with a hyphen; this is a charset name, not encoded bytes.
     */
    public static BString value = new BmpStringValue("UTF-8");

    private UTF8_ENCODING() {
    }
}
