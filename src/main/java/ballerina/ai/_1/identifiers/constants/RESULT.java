package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant RESULT, the string "result".
 */
public class RESULT {
    /**
     * Six lowercase characters, a distinct object from the GET_RESULTS_TOOL text.
     */
    public static BString value = new BmpStringValue("result");

    private RESULT() {
    }
}
