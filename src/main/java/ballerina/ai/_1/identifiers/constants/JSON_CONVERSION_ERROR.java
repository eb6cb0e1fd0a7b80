package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant JSON_CONVERSION_ERROR, the string "Failed to convert the response to JSON".
 */
public class JSON_CONVERSION_ERROR {
    /**
     * Message text of 38 characters; it differs from CONVERSION_ERROR, which speaks of the
     * expected type.
     */
    public static BString value = new BmpStringValue("Failed to convert the response to JSON");

    private JSON_CONVERSION_ERROR() {
    }
}
