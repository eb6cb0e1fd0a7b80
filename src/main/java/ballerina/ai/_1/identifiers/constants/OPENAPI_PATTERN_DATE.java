package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant OPENAPI_PATTERN_DATE, the string "date".
 */
public class OPENAPI_PATTERN_DATE {
    /**
     * Four characters with no time part; OPENAPI_PATTERN_DATE_TIME holds the hyphenated form.
     */
    public static BString value = new BmpStringValue("date");

    private OPENAPI_PATTERN_DATE() {
    }
}
