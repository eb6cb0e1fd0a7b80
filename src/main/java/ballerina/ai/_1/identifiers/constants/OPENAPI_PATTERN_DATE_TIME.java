package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant OPENAPI_PATTERN_DATE_TIME, the string "date-time".
 */
public class OPENAPI_PATTERN_DATE_TIME {
    /**
     * Nine characters joined by a hyphen, not an underscore as in the class name.
     */
    public static BString value = new BmpStringValue("date-time");

    private OPENAPI_PATTERN_DATE_TIME() {
    }
}
