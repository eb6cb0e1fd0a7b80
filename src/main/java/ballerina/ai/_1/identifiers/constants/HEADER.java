package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant HEADER, the string "header".
 */
public class HEADER {
    /**
     * Six lowercase characters in one BString, created once when this class initialises.
     */
    public static BString value = new BmpStringValue("header");

    private HEADER() {
    }
}
