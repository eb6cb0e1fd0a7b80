package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant GET_RESULTS_TOOL, the string "getResults".
 */
public class GET_RESULTS_TOOL {
    /**
     * Ten characters in camel case; comparisons against it are case-sensitive.
     */
    public static BString value = new BmpStringValue("getResults");

    private GET_RESULTS_TOOL() {
    }
}
