package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant CONVERSION_ERROR, the string "Failed to convert the value to the expected type".
 */
public class CONVERSION_ERROR {
    /**
     * Message text of 48 characters; JSON_CONVERSION_ERROR holds a different message.
     */
    public static BString value = new BmpStringValue("Failed to convert the value to the expected type");

    private CONVERSION_ERROR() {
    }
}
